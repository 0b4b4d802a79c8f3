/*
 * Claims amount out of real fund realFundId for order majorId; fund id and amount are both
 * required when validated.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 回款认领：把实际回款的一部分认领到订单
 */
@Data
public class FinanceClaim extends BaseEntity {

    @NotNull
    private Long realFundId;

    @NotNull
    private BigDecimal amount;

    private Long majorId;

    /**
     * 认领人
     */
    private Long userId;

    private String remark;
}
