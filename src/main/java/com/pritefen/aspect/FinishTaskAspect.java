package com.pritefen.aspect;

import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.service.workflow.IWorkTaskRecordService;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 完成任务：请求带待办记录 id 时，调用前确认其为待办，调用成功后完成它并提交其节点；不带则只保存
 */
@Aspect
@Component
public class FinishTaskAspect {

    @Autowired
    private IWorkTaskRecordService workTaskRecordService;

    @Around("@annotation(com.pritefen.workflow.annotation.FinishTask)")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        TaskRecordDTO<?> dto = (TaskRecordDTO<?>) Arrays.stream(point.getArgs())
                .filter(TaskRecordDTO.class::isInstance).findFirst().orElse(null);
        // No TaskRecordDTO argument at all is treated like one without an id.
        Long id = dto == null ? null : dto.getTaskRecordId();
        if (id != null) {
            workTaskRecordService.todo(id);
        }
        // If the method throws, finishTask is skipped and the exception propagates.
        Object ret = point.proceed();
        if (id != null) {
            workTaskRecordService.finishTask(id, dto.getPass(), dto.getRemark());
        }
        return ret;
    }
}
