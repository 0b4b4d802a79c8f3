/*
 * Adds a customer name and a claimed total to the real fund entity. FinanceTest expects a claim of
 * 120 to show as claimAmount 120.
 */
package com.pritefen.vo;

import com.pritefen.entity.FinanceRealFund;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 实际回款及客户名、已认领金额
 */
@Data
public class FinanceRealFundVO extends FinanceRealFund {

    private String customerName;

    private BigDecimal claimAmount;
}
