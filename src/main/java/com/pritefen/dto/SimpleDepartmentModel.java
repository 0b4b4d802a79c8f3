/*
 * name filters by name; departmentIds is written only in department mode.
 */
package com.pritefen.dto;

import java.util.Set;

import lombok.Data;

/**
 * 部门查询条件，departmentIds 由数据权限填入
 */
@Data
public class SimpleDepartmentModel {

    private String name;

    private Set<Long> departmentIds;
}
