/*
 * Commission totals per item: the full amount and the part already settled.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 提成总览
 */
@Data
public class ItemBrokerageGeneral extends BaseEntity {

    private Long itemId;

    private BigDecimal amount;

    private BigDecimal settledAmount;

    /**
     * 营销节点状态
     */
    private Boolean marketerStatus;
}
