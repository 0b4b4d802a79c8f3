/*
 * Assigns one post to one user by userId and postId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 用户岗位
 */
@Data
public class UserPost extends BaseEntity {

    private Long userId;

    private Long postId;
}
