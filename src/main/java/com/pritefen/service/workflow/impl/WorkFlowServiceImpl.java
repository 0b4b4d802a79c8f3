/*
 * Starts workflow instances and moves them forward or back one node at a time. start copies a
 * flow's template nodes (rows with no instance id) into new rows under a fresh instance id, then
 * activates the first. commit closes the pending node as done on pass or waiting on reject, clears
 * its open to-do tasks, logs the action and activates the neighbouring node through the node
 * instance service. The activation joins the caller's transaction, so an exception rolls back all
 * the state changes together.
 */
package com.pritefen.service.workflow.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.WorkFlow;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.enums.FlowActionEnum;
import com.pritefen.enums.NodeStateEnum;
import com.pritefen.enums.TaskStateEnum;
import com.pritefen.exception.ErrorCode;
import com.pritefen.mapper.WorkFlowMapper;
import com.pritefen.mapper.WorkTaskRecordMapper;
import com.pritefen.service.workflow.IWorkFlowLogService;
import com.pritefen.service.workflow.IWorkFlowNodeInstanceService;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.NameCodeVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工作流程服务实现
 */
@Service
public class WorkFlowServiceImpl extends ServiceImpl<WorkFlowMapper, WorkFlow> implements IWorkFlowService {

    @Autowired
    private IWorkFlowNodeInstanceService workFlowNodeInstanceService;

    @Autowired
    private IWorkFlowLogService workFlowLogService;

    @Autowired
    private WorkTaskRecordMapper workTaskRecordMapper;

    @Override
    public List<NameCodeVO> flowsEnum() {
        // Every flow from the base list is copied by matching property names. Only properties
        // shared by the flow entity and NameCodeVO are filled.
        return ConvertUtil.copyList(list(), NameCodeVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean commit(WorkNodeCommit workNodeCommit) {
        WorkFlowNodeInstance node = workFlowNodeInstanceService.getById(workNodeCommit.getNodeInstanceId());
        // A missing node and a node that is not pending raise the same error, so a second commit
        // on the same node fails here.
        if (node == null || node.getState() != NodeStateEnum.PENDING) {
            ErrorCode.throwBusinessException(ErrorCode.NODE_NOT_PENDING);
        }
        // Only an explicit false rejects; null counts as a pass. Example: pass=null gives DONE and
        // the PASS log action.
        boolean pass = !Boolean.FALSE.equals(workNodeCommit.getPass());
        // A rejected node goes back to WAITING so a later pass or reject can reach it again.
        workFlowNodeInstanceService.lambdaUpdate()
                .set(WorkFlowNodeInstance::getState, pass ? NodeStateEnum.DONE : NodeStateEnum.WAITING)
                .eq(WorkFlowNodeInstance::getId, node.getId()).update();
        // a task left open by a direct commit leaves the to-do lists
        workTaskRecordMapper.delete(Wrappers.<WorkTaskRecord>lambdaQuery()
                .eq(WorkTaskRecord::getNodeInstanceId, node.getId())
                .eq(WorkTaskRecord::getState, TaskStateEnum.TODO));
        workFlowLogService.log(node, pass ? FlowActionEnum.PASS : FlowActionEnum.REJECT, workNodeCommit.getRemark());

        // the next node on pass, else the one before (the first node stays where it is)
        WorkFlowNodeInstance target = workFlowNodeInstanceService.lambdaQuery()
                .eq(WorkFlowNodeInstance::getInstanceId, node.getInstanceId())
                .gt(pass, WorkFlowNodeInstance::getSort, node.getSort())
                .lt(!pass, WorkFlowNodeInstance::getSort, node.getSort())
                .orderBy(true, pass, WorkFlowNodeInstance::getSort)
                .last("LIMIT 1").one();
        // The query sorts ascending on pass and descending on reject, so LIMIT 1 picks the nearest
        // neighbour in that direction. Rejecting the first node finds nothing, so that node is
        // reactivated with a fresh to-do task. Example: with sorts 1, 2, 3, a reject at 3
        // activates 2, and a reject at 1 activates 1 again.
        if (target == null && !pass) {
            target = node;
        }
        // without a next node the instance is finished
        if (target != null) {
            // Passing the last node leaves target null, so no node of the instance stays pending.
            workFlowNodeInstanceService.activateInstanceNode(target.getId());
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public WorkNodeCommit start(String flowCode, Long businessId) {
        // Templates are rows with a null instance id that belong to the undeleted flow with this
        // code. flowCode is bound as a parameter through {0}.
        List<WorkFlowNodeInstance> nodes = workFlowNodeInstanceService.lambdaQuery()
                .isNull(WorkFlowNodeInstance::getInstanceId)
                .apply("flow_id IN (SELECT id FROM work_flow WHERE deleted = 0 AND code = {0})", flowCode)
                .orderByAsc(WorkFlowNodeInstance::getSort).list();
        if (nodes.isEmpty()) {
            ErrorCode.throwBusinessException(ErrorCode.FLOW_NOT_FOUND);
        }
        // Every copied node shares this one generated instance id.
        long instanceId = IdWorker.getId();
        for (WorkFlowNodeInstance node : nodes) {
            // Clearing the id and the timestamps makes save insert new rows instead of carrying
            // over the template's values. The same objects then hold the ids of the new rows.
            node.setId(null);
            node.setCreateTime(null);
            node.setUpdateTime(null);
            node.setInstanceId(instanceId);
            // The flow code becomes the business type, which the node and task queries later
            // filter on.
            node.setBusinessType(flowCode);
            node.setBusinessId(businessId);
            node.setState(NodeStateEnum.WAITING);
            workFlowNodeInstanceService.save(node);
        }
        // Activates the first node in sort order and returns its new id, so the caller can commit
        // it directly.
        workFlowNodeInstanceService.activateInstanceNode(nodes.get(0).getId());
        WorkNodeCommit ret = new WorkNodeCommit();
        ret.setNodeInstanceId(nodes.get(0).getId());
        return ret;
    }
}
