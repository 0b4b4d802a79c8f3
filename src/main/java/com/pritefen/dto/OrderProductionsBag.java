/*
 * Groups an order's report lines with the two totals taken over them.
 */
package com.pritefen.dto;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 订单的产值及其金额、已到账金额之和
 */
@Data
public class OrderProductionsBag {

    private List<ReportDTO> reports;

    private BigDecimal amount;

    private BigDecimal realAmount;
}
