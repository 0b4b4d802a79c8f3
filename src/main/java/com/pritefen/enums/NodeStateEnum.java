/*
 * State held in WorkFlowNodeInstance.state for an instance's node.
 */
package com.pritefen.enums;

/**
 * 流程实例节点状态：等待、待处理、完成
 */
public enum NodeStateEnum {
    WAITING,
    PENDING,
    DONE
}
