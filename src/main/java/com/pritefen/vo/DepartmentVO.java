/*
 * Adds parent department and leader names to the department entity for display.
 */
package com.pritefen.vo;

import com.pritefen.entity.Department;

import lombok.Data;

/**
 * 部门及上级部门名、负责人名
 */
@Data
public class DepartmentVO extends Department {

    private String parentName;

    private String leaderName;
}
