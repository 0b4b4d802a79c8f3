/*
 * Holds one user's work log for an item on one date, with the hours spent as a BigDecimal and
 * free-text content.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

/**
 * 项目工作日志
 */
@Data
public class ItemUserLog extends BaseEntity {

    private Long itemId;

    private Long userId;

    private LocalDate logDate;

    private BigDecimal hours;

    private String content;
}
