/*
 * One summary row per user: the user's id and name, a log count and hours summed as BigDecimal.
 */
package com.pritefen.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 每个用户的日志汇总：条数与工时
 */
@Data
public class ItemLogCollectVO {

    private Long userId;

    private String userName;

    private Long logCount;

    private BigDecimal hours;
}
