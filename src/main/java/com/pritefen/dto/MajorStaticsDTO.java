/*
 * Four counts held as Long; each stays null until set.
 */
package com.pritefen.dto;

import lombok.Data;

/**
 * 订单统计：全部、进行中、已完成、本月新增
 */
@Data
public class MajorStaticsDTO {

    private Long allCount;

    private Long progressCount;

    private Long finishCount;

    private Long monthCount;
}
