/*
 * A user's target amount for one year and month, held as a BigDecimal.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 用户目标
 */
@Data
public class UserTarget extends BaseEntity {

    private Long userId;

    private Integer year;

    private Integer month;

    private BigDecimal amount;
}
