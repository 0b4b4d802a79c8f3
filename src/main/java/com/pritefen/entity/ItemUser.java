/*
 * Records one user's membership of an item together with a free-text role.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 项目人员
 */
@Data
public class ItemUser extends BaseEntity {

    private Long itemId;

    private Long userId;

    private String role;
}
