/*
 * A named noun for one report type, carrying the default value it starts from.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 报告名词
 */
@Data
public class ReportNoun extends BaseEntity {

    private String name;

    private String reportType;

    /**
     * 默认值
     */
    private String value;
}
