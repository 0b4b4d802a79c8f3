/*
 * Adds a user name to the target entity, plus a user id set that narrows queries.
 */
package com.pritefen.vo;

import com.pritefen.entity.UserTarget;

import java.util.Set;

import lombok.Data;

/**
 * 用户目标及用户名，userIds 由数据权限填入
 */
@Data
public class UserTargetVO extends UserTarget {

    private String userName;

    private Set<Long> userIds;
}
