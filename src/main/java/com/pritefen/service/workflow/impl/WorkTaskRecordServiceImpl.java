/*
 * Serves task records: the task history of one instance, paged to-do and done lists for the
 * logged-in user, and finishing a task. Both lists start from one shared filter on business type,
 * business id, task code and keyword, then add their own state and user conditions. finishTask
 * marks the record done with the current user and time. It then passes the decision to the
 * workflow service's commit, which moves the instance on, inside the same transaction.
 */
package com.pritefen.service.workflow.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.enums.HandlerPermissionEnum;
import com.pritefen.enums.TaskStateEnum;
import com.pritefen.exception.ErrorCode;
import com.pritefen.mapper.WorkTaskRecordMapper;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.service.workflow.IWorkTaskRecordService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.MajorTaskDoneVO;
import com.pritefen.vo.TaskTodoVO;
import com.pritefen.vo.WorkTaskRecordVO;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 节点任务记录服务实现
 */
@Service
public class WorkTaskRecordServiceImpl extends ServiceImpl<WorkTaskRecordMapper, WorkTaskRecord> implements IWorkTaskRecordService {

    // the task's handler is the user ({1}), the user's department ({2}) or one of the user's posts ({3})
    private static final String HANDLER_SQL = "((t.handler_permission = {1} AND t.handler_id = {0}) "
            + "OR (t.handler_permission = {2} AND t.handler_id = (SELECT department_id FROM user WHERE id = {0})) "
            + "OR (t.handler_permission = {3} AND t.handler_id IN "
            + "(SELECT post_id FROM user_post WHERE deleted = 0 AND user_id = {0})))";

    @Autowired
    private IWorkFlowService workFlowService;

    @Override
    public List<WorkTaskRecordVO> getInstanceTask(Long instanceId) {
        // Deleted records are left out, and the result is ordered by ascending record id.
        return baseMapper.selectVOList(Wrappers.<WorkTaskRecordVO>query().eq("r.deleted", false)
                .eq("r.instance_id", instanceId).orderByAsc("r.id"));
    }

    @Override
    public Page<TaskTodoVO> majorTaskTodoPage(TaskTodoVO todoVO, Page<TaskTodoVO> page, String keyword) {
        QueryWrapper<TaskTodoVO> wrapper = filter(todoVO, keyword);
        // The arguments fill the placeholders by position: the user id is {0}, then the USER,
        // DEPARTMENT and POST names are {1} to {3}. Reordering them would test the wrong handler
        // kind. Newest records come first.
        wrapper.eq("r.state", TaskStateEnum.TODO)
                .apply(HANDLER_SQL, LoginContext.getUserId(), HandlerPermissionEnum.USER.name(),
                        HandlerPermissionEnum.DEPARTMENT.name(), HandlerPermissionEnum.POST.name())
                .orderByDesc("r.id");
        return baseMapper.selectTodoPage(page, wrapper);
    }

    @Override
    public Page<MajorTaskDoneVO> majorTaskDonePage(MajorTaskDoneVO doneVO, Page<MajorTaskDoneVO> page, String keyword) {
        QueryWrapper<MajorTaskDoneVO> wrapper = filter(doneVO, keyword);
        // Done tasks are matched on r.handler_id, which finishTask sets to the user who finished
        // the task. The handler permission plays no part here. Most recently finished come first,
        // with ties broken by id.
        wrapper.eq("r.state", TaskStateEnum.DONE).eq("r.handler_id", LoginContext.getUserId())
                .orderByDesc("r.finish_time", "r.id");
        return baseMapper.selectDonePage(page, wrapper);
    }

    @Override
    public WorkTaskRecord todo(Long id) {
        WorkTaskRecord record = getById(id);
        if (record == null || record.getState() != TaskStateEnum.TODO) {
            ErrorCode.throwBusinessException(ErrorCode.TASK_NOT_TODO);
        }
        return record;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean finishTask(Long id, Boolean pass, String remark) {
        // Carries only the id and the fields that change.
        WorkTaskRecord done = new WorkTaskRecord();
        done.setId(id);
        done.setState(TaskStateEnum.DONE);
        done.setHandlerId(LoginContext.getUserId());
        done.setRemark(remark);
        done.setFinishTime(LocalDateTime.now());
        WorkNodeCommit commit = new WorkNodeCommit();
        commit.setNodeInstanceId(todo(id).getNodeInstanceId());
        commit.setPass(pass);
        commit.setRemark(remark);
        updateById(done);
        // commit raises an error when the node is no longer pending. Since both steps share this
        // transaction, that also rolls back the record update above.
        return workFlowService.commit(commit);
    }

    /**
     * 待办、已办共用的筛选：业务类型、业务记录、任务编码，关键字匹配任务名或业务名
     */
    private static <T extends TaskTodoVO> QueryWrapper<T> filter(TaskTodoVO vo, String keyword) {
        // Null fields on vo add no condition, and a blank keyword adds no keyword clause. and(...)
        // wraps the keyword OR in parentheses so it cannot loosen the other conditions. Example:
        // keyword x adds AND (t.name LIKE '%x%' OR the business name LIKE '%x%').
        return Wrappers.<T>query().eq("r.deleted", false)
                .eq(vo.getBusinessType() != null, "r.business_type", vo.getBusinessType())
                .eq(vo.getBusinessId() != null, "r.business_id", vo.getBusinessId())
                .eq(vo.getTaskCode() != null, "r.task_code", vo.getTaskCode())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("t.name", keyword)
                        .or().like(WorkTaskRecordMapper.BUSINESS_NAME, keyword));
    }
}
