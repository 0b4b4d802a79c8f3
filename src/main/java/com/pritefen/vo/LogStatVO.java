/*
 * Holds three log counts, one for each time window, as boxed Longs.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * 日志统计：今天、本周、全部的条数
 */
@Data
public class LogStatVO {

    private Long today;

    private Long week;

    private Long total;
}
