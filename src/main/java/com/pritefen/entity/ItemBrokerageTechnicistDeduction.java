/*
 * Deduction from a technician's item commission, with its amount and reason.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目技术员提成扣除
 */
@Data
public class ItemBrokerageTechnicistDeduction extends BaseEntity {

    private Long itemId;

    private Long userId;

    private BigDecimal amount;

    private String reason;
}
