package com.pritefen.service.workflow;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.service.IBaseService;
import com.pritefen.vo.MajorTaskDoneVO;
import com.pritefen.vo.TaskTodoVO;
import com.pritefen.vo.WorkTaskRecordVO;

import java.util.List;

/**
 * 节点任务记录服务
 */
public interface IWorkTaskRecordService extends IBaseService<WorkTaskRecord> {

    /**
     * 流程实例的任务记录
     */
    List<WorkTaskRecordVO> getInstanceTask(Long instanceId);

    /**
     * 当前用户的待办：任务处理人按岗位、部门或用户匹配，关键字匹配任务名或业务名
     */
    Page<TaskTodoVO> majorTaskTodoPage(TaskTodoVO todoVO, Page<TaskTodoVO> page, String keyword);

    /**
     * 当前用户完成的任务
     */
    Page<MajorTaskDoneVO> majorTaskDonePage(MajorTaskDoneVO doneVO, Page<MajorTaskDoneVO> page, String keyword);

    /**
     * 待办的任务记录，不是待办时拒绝
     */
    WorkTaskRecord todo(Long id);

    /**
     * 完成任务：处理人为当前用户，记下备注与完成时间，再提交其节点
     */
    Boolean finishTask(Long id, Boolean pass, String remark);
}
