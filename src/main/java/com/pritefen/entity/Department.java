/*
 * Departments form a tree through parentId, which DataPermissionAspect walks; leaderId names the
 * head.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 部门
 */
@Data
public class Department extends BaseEntity {

    private String name;

    private Long parentId;

    private Long leaderId;

    private Boolean ifAllot;
}
