/*
 * Adds the values a fund check returns to the production fund entity. FinanceTest traces one:
 * amount 100 with 40 received gives fit true for 60 and false for 61.
 */
package com.pritefen.vo;

import com.pritefen.entity.ProductionFund;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 产值到账校验：产值的金额、已到账金额，以及本次金额是否仍在产值金额之内
 */
@Data
public class ProductionFundVO extends ProductionFund {

    private BigDecimal productionAmount;

    private BigDecimal realAmount;

    private Boolean fit;
}
