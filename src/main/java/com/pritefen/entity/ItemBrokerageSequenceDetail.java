/*
 * One settlement payment to a user on an item: its sequence number, amount and settlement date.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

/**
 * 提成结算明细
 */
@Data
public class ItemBrokerageSequenceDetail extends BaseEntity {

    private Long itemId;

    private Long userId;

    /**
     * 第几次结算
     */
    private Integer sequence;

    private BigDecimal amount;

    private LocalDate settleDate;
}
