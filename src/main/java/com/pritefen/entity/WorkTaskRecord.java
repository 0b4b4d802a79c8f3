package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.TaskStateEnum;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 节点任务记录
 */
@Data
public class WorkTaskRecord extends BaseEntity {

    private Long instanceId;

    private Long nodeInstanceId;

    private String businessType;

    private Long businessId;

    private String taskCode;

    private TaskStateEnum state;

    /**
     * 完成任务的用户
     */
    private Long handlerId;

    private String remark;

    private LocalDateTime finishTime;
}
