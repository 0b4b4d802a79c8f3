/*
 * A price and an optional remark reported against majorId.
 */
package com.pritefen.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 价格反馈
 */
@Data
public class PriceFeedbackDTO {

    private Long majorId;

    private BigDecimal price;

    private String remark;
}
