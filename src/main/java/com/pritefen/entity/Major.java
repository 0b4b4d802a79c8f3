/*
 * Holds an order's name, its customer, the creating user, the assigned technicistId user, and a
 * BigDecimal price with a free-text remark on that price.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单（业务）
 */
@Data
public class Major extends BaseEntity {

    private String name;

    private Long customerId;

    /**
     * 创建人
     */
    private Long userId;

    /**
     * 分配的技术人员
     */
    private Long technicistId;

    private BigDecimal price;

    private String priceRemark;
}
