/*
 * Adds the parent post's name to the post entity for display.
 */
package com.pritefen.vo;

import com.pritefen.entity.Post;

import lombok.Data;

/**
 * 岗位及上级岗位名
 */
@Data
public class PostVO extends Post {

    private String parentName;
}
