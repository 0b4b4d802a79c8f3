/*
 * Keyed by numberType and year; current is the counter for that pair.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 编号：每种编号每年的当前序号
 */
@Data
public class BusinessNumber extends BaseEntity {

    private String numberType;

    private Integer year;

    private Integer current;
}
