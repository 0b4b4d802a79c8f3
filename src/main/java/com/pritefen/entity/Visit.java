/*
 * Records a user's visit to a customer, with the visit time and free-text notes.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 客户拜访记录
 */
@Data
public class Visit extends BaseEntity {

    private Long customerId;

    private Long userId;

    private LocalDateTime visitTime;

    private String content;
}
