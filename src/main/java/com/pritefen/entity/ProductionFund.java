/*
 * Records the part of one OrderFund payment, as a BigDecimal amount, that is credited to one
 * output value.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 产值到账：一笔订单账户流水支付给某产值的金额
 */
@Data
public class ProductionFund extends BaseEntity {

    private Long orderFundId;

    private Long productionId;

    private BigDecimal amount;
}
