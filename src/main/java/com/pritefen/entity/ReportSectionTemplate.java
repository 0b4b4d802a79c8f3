/*
 * Reusable named paragraph text that belongs to one report heading through headlineId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 报告段落模板
 */
@Data
public class ReportSectionTemplate extends BaseEntity {

    private Long headlineId;

    private String name;

    /**
     * 段落文本，以 ${name} 引用取值
     */
    private String section;
}
