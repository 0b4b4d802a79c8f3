/*
 * Salary adjustment amount of one user for a month, with a remark explaining it.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 工资差量
 */
@Data
public class BrokerageVariable extends BaseEntity {

    private Long userId;

    private BigDecimal amount;

    /**
     * 月份，yyyy-MM
     */
    private String month;

    private String remark;
}
