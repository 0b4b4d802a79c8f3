/*
 * A user's note for one date, holding free-text content.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.time.LocalDate;

import lombok.Data;

/**
 * 便签
 */
@Data
public class Note extends BaseEntity {

    private Long userId;

    private LocalDate noteDate;

    private String content;
}
