/*
 * A post that points to a parent post through parentId, with a sort position.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 岗位
 */
@Data
public class Post extends BaseEntity {

    private String name;

    private Long parentId;

    private Integer sort;
}
