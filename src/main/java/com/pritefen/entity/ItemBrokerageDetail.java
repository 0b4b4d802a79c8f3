/*
 * Commission amount and ratio of one user on one item in a given month.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 提成明细
 */
@Data
public class ItemBrokerageDetail extends BaseEntity {

    private Long itemId;

    private Long userId;

    private BigDecimal amount;

    private BigDecimal ratio;

    /**
     * 月份，yyyy-MM
     */
    private String month;
}
