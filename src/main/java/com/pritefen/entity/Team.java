/*
 * A named team together with the user who leads it.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 团队
 */
@Data
public class Team extends BaseEntity {

    private String name;

    private Long leaderId;
}
