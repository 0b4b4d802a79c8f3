/*
 * Extends the task record view, which already carries task and handler names, with one more name.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * 待办任务及其业务记录的名称
 */
@Data
public class TaskTodoVO extends WorkTaskRecordVO {

    private String businessName;
}
