/*
 * Holds three deduction totals in one response: a row count, a summed amount and a technician
 * count.
 */
package com.pritefen.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 技术员提成扣除统计：扣除条数、扣除总额、涉及的技术员数
 */
@Data
public class DeductionTechStatVO {

    private Long count;

    private BigDecimal amount;

    private Long technicistCount;
}
