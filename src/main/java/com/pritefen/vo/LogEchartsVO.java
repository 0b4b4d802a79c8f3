/*
 * Holds a list of dates and a list of counts for a per-day chart series.
 */
package com.pritefen.vo;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * 近七天每天的日志条数
 */
@Data
public class LogEchartsVO {

    private List<LocalDate> dates;

    private List<Long> counts;
}
