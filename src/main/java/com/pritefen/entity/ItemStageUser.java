/*
 * Assigns a user to a stage; itemId is stored alongside stageId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 项目阶段人员
 */
@Data
public class ItemStageUser extends BaseEntity {

    private Long itemId;

    private Long stageId;

    private Long userId;
}
