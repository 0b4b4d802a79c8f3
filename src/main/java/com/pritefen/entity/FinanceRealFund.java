/*
 * Payment received from a customer, with payer, amount, date received and a remark.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

/**
 * 实际回款
 */
@Data
public class FinanceRealFund extends BaseEntity {

    private Long customerId;

    /**
     * 付款人
     */
    private String payer;

    private BigDecimal amount;

    private LocalDate fundDate;

    private String remark;
}
