/*
 * FinishTaskAspect reads taskRecordId, pass and remark; @Valid also checks taskData's own
 * constraints, and pass defaults to true.
 */
package com.pritefen.dto;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 任务的处理结果：带任务记录 id 时，调用成功后完成该任务并提交其节点
 */
@Data
public class TaskRecordDTO<T> {

    private Long taskRecordId;

    @NotNull
    @Valid
    private T taskData;

    private Boolean pass = true;

    private String remark;
}
