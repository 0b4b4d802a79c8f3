/*
 * One payment arriving on an order's account, with its amount and a remark; ProductionFund rows
 * divide it.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单账户流水：到达订单的款项
 */
@Data
public class OrderFund extends BaseEntity {

    private Long majorId;

    private BigDecimal amount;

    private String remark;
}
