/*
 * Technician commission per item and user, with amount, ratio and a once flag.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目技术员提成
 */
@Data
public class ItemBrokerageTechnicist extends BaseEntity {

    private Long itemId;

    private Long userId;

    private BigDecimal amount;

    private BigDecimal ratio;

    /**
     * 一次性支付
     */
    private Boolean once;
}
