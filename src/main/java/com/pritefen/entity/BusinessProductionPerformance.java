/*
 * A user's performance share of one report as amount and ratio; reportNo is required when
 * validated.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 产值绩效
 */
@Data
public class BusinessProductionPerformance extends BaseEntity {

    @NotBlank
    private String reportNo;

    private Long userId;

    private BigDecimal amount;

    private BigDecimal ratio;
}
