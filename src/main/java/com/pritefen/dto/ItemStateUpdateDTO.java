/*
 * Requires an item id and a target state; the remark is optional.
 */
package com.pritefen.dto;

import com.pritefen.enums.ItemStateEnum;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 项目状态调整
 */
@Data
public class ItemStateUpdateDTO {

    @NotNull
    private Long id;

    @NotNull
    private ItemStateEnum state;

    private String remark;
}
