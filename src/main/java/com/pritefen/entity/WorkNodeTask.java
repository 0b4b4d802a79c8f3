/*
 * Defines a task by name and code and says who may handle it: handlerPermission picks post,
 * department or user matching.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.HandlerPermissionEnum;

import lombok.Data;

/**
 * 节点任务：由岗位、部门或用户处理
 */
@Data
public class WorkNodeTask extends BaseEntity {

    private String name;

    private String code;

    private HandlerPermissionEnum handlerPermission;

    /**
     * 岗位、部门或用户的 id
     */
    private Long handlerId;
}
