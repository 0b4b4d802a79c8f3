/*
 * Money values are BigDecimal, so sums over many reports stay exact.
 */
package com.pritefen.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 产值（报告）的金额与已到账金额；fundAmount 为本次支付给它的金额
 */
@Data
public class ReportDTO {

    private Long productionId;

    private String reportNo;

    private BigDecimal amount;

    private BigDecimal realAmount;

    private BigDecimal fundAmount;
}
