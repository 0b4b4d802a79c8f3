/*
 * Tracks one output value (report) of an order through the ProductionStateEnum states, keeping its
 * report number, name, storage location and review opinion.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.ProductionStateEnum;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单的产值（报告）
 */
@Data
public class MajorProduction extends BaseEntity {

    private Long majorId;

    private String reportNo;

    private String name;

    /**
     * The full amount of this output value; realAmount holds how much of it has arrived so far.
     */
    private BigDecimal amount;

    /**
     * 已到账金额
     */
    private BigDecimal realAmount;

    private ProductionStateEnum state;

    /**
     * 库位
     */
    private String location;

    /**
     * 审核意见
     */
    private String opinion;
}
