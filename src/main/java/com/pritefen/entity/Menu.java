/*
 * A menu entry that points to its parent entry through parentId, with a route path and a sort
 * position.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 菜单
 */
@Data
public class Menu extends BaseEntity {

    private String name;

    private Long parentId;

    private String path;

    private Integer sort;
}
