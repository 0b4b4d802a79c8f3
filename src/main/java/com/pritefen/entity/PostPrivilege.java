/*
 * Grants one menu to one post by pairing postId with menuId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 岗位菜单权限
 */
@Data
public class PostPrivilege extends BaseEntity {

    private Long postId;

    private Long menuId;
}
