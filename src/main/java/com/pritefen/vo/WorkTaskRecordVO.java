package com.pritefen.vo;

import com.pritefen.entity.WorkTaskRecord;

import lombok.Data;

/**
 * 任务记录及任务名、处理人姓名
 */
@Data
public class WorkTaskRecordVO extends WorkTaskRecord {

    private String taskName;

    /**
     * Inherited by TaskTodoVO and, through it, by MajorTaskDoneVO.
     */
    private String handlerName;
}
