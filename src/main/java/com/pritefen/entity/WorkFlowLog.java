/*
 * One entry in a workflow instance's history: which node, who acted, the FlowActionEnum action
 * taken, and a remark.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.FlowActionEnum;

import lombok.Data;

/**
 * 工作流程日志
 */
@Data
public class WorkFlowLog extends BaseEntity {

    private Long instanceId;

    private Long nodeInstanceId;

    private String nodeName;

    private Long userId;

    private FlowActionEnum action;

    private String remark;
}
