/*
 * Adds a user name and a stage name to the stage member entity for display.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemStageUser;

import lombok.Data;

/**
 * 阶段人员及用户名、阶段名
 */
@Data
public class ItemStageUserVO extends ItemStageUser {

    private String userName;

    private String stageName;
}
