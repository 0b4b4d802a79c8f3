/*
 * Adds customer, manager and department names to the item entity for list views.
 */
package com.pritefen.vo;

import com.pritefen.entity.Item;

import lombok.Data;

/**
 * 项目及客户、经理、部门名
 */
@Data
public class ItemVO extends Item {

    private String customerName;

    private String userName;

    private String departmentName;
}
