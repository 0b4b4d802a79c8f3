/*
 * Project with customer, manager, department, amount, a state enum and start and end dates.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.ItemStateEnum;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

/**
 * 项目
 */
@Data
public class Item extends BaseEntity {

    private String name;

    private Long customerId;

    /**
     * 项目经理
     */
    private Long userId;

    private Long departmentId;

    private BigDecimal amount;

    private ItemStateEnum state;

    private LocalDate startDate;

    private LocalDate endDate;
}
