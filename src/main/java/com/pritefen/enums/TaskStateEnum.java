package com.pritefen.enums;

/**
 * 任务记录状态：待办、已办
 */
public enum TaskStateEnum {
    /**
     * TASK_NOT_TODO is the error for handling a record not in this state.
     */
    TODO,
    DONE
}
