/*
 * A workflow definition identified by a name and a code.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 工作流程定义
 */
@Data
public class WorkFlow extends BaseEntity {

    private String name;

    private String code;
}
