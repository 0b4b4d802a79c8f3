/*
 * Adds a task name to the workflow node instance entity, with Lombok accessors.
 */
package com.pritefen.vo;

import com.pritefen.entity.WorkFlowNodeInstance;

import lombok.Data;

/**
 * 流程实例节点及其任务名
 */
@Data
public class WorkNodeInstanceVO extends WorkFlowNodeInstance {

    private String taskName;
}
