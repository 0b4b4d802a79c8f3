/*
 * Gives a department its sort position within one business type.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 业务类型下的部门排序
 */
@Data
public class SortedDepartment extends BaseEntity {

    private String businessType;

    private Long departmentId;

    private Integer sort;
}
