/*
 * majorId names the order; reports lists its productions with their amounts.
 */
package com.pritefen.dto;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 到达订单的款项及订单的产值
 */
@Data
public class OrderReportDTO {

    private Long majorId;

    private BigDecimal amount;

    private List<ReportDTO> reports;
}
