/*
 * Evaluation of an item by a user: an integer score and text.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 项目评价
 */
@Data
public class ItemEvaluate extends BaseEntity {

    private Long itemId;

    private Long userId;

    private Integer score;

    private String content;
}
