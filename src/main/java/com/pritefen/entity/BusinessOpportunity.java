/*
 * Opportunity for a customer, with an owner, an amount and a state stored as an integer.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 商机，userId 为负责人
 */
@Data
public class BusinessOpportunity extends BaseEntity {

    private String name;

    private Long customerId;

    private Long userId;

    private BigDecimal amount;

    private Integer state;
}
