/*
 * Describes one valuation target of an order by report number, name, address and a BigDecimal
 * area.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单的估价标的
 */
@Data
public class MajorTarget extends BaseEntity {

    private Long majorId;

    private String reportNo;

    private String name;

    private String address;

    private BigDecimal area;
}
