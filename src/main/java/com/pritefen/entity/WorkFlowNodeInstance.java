/*
 * Stores a workflow node with its flow, name, task code, sort position and NodeStateEnum state;
 * instance rows also carry the business type and id they run for.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.NodeStateEnum;

import lombok.Data;

/**
 * 工作流节点：无 instanceId 的为流程的节点定义，有则为某流程实例的节点
 */
@Data
public class WorkFlowNodeInstance extends BaseEntity {

    private Long flowId;

    private Long instanceId;

    /**
     * 业务类型（流程编码）
     */
    private String businessType;

    private Long businessId;

    private String name;

    private String taskCode;

    private Integer sort;

    private NodeStateEnum state;
}
