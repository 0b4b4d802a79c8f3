/*
 * Places one user into one team by teamId and userId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 团队成员
 */
@Data
public class TeamMember extends BaseEntity {

    private Long teamId;

    private Long userId;
}
