/*
 * Adds the operator's name to the workflow log entity for display.
 */
package com.pritefen.vo;

import com.pritefen.entity.WorkFlowLog;

import lombok.Data;

/**
 * 工作流程日志及操作人姓名
 */
@Data
public class WorkflowLogVO extends WorkFlowLog {

    private String userName;
}
