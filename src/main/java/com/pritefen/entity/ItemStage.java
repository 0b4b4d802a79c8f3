/*
 * Stage of an item with a date range, a completion flag and an overdue flag; itemId and name are
 * required when validated.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.time.LocalDate;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 项目阶段
 */
@Data
public class ItemStage extends BaseEntity {

    @NotNull
    private Long itemId;

    private Long footerId;

    @NotBlank
    private String name;

    private LocalDate startDate;

    private LocalDate endDate;

    /**
     * 是否已确认完成
     */
    private Boolean state;

    /**
     * 完成时是否逾期
     */
    private Boolean overdue;
}
