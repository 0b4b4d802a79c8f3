/*
 * Holds three counts in one response object, with Lombok getters and setters.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * 部门统计：部门数、可分配部门数、用户数
 */
@Data
public class DepartmentStatVO {

    private Long departmentCount;

    private Long allotCount;

    private Long userCount;
}
