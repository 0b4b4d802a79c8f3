/*
 * Actions written to WorkFlowLog entries for a node.
 */
package com.pritefen.enums;

/**
 * 流程日志动作：节点激活、通过、退回
 */
public enum FlowActionEnum {
    ACTIVATE,
    PASS,
    REJECT
}
