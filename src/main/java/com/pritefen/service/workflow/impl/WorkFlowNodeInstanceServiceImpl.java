/*
 * Reads the node rows of workflow instances and, when one node is made current, keeps the task
 * records in step. The two read methods share one base query, instanceNodes. The listing keeps
 * every node up to and including the pending one and drops waiting nodes that come after it. The
 * current-node lookup narrows the same query to the pending state. activateInstanceNode moves the
 * pending mark in one transaction: it resets the instance's pending node, deletes its to-do tasks,
 * marks the chosen node pending, opens a new to-do task for it and logs the activation.
 */
package com.pritefen.service.workflow.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.InstanceNodeDTO;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.enums.FlowActionEnum;
import com.pritefen.enums.NodeStateEnum;
import com.pritefen.enums.TaskStateEnum;
import com.pritefen.mapper.WorkFlowNodeInstanceMapper;
import com.pritefen.mapper.WorkTaskRecordMapper;
import com.pritefen.service.workflow.IWorkFlowLogService;
import com.pritefen.service.workflow.IWorkFlowNodeInstanceService;
import com.pritefen.vo.NightingaleEchartsVO;
import com.pritefen.vo.WorkNodeInstanceVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工作流节点实例服务实现
 */
@Service
public class WorkFlowNodeInstanceServiceImpl extends ServiceImpl<WorkFlowNodeInstanceMapper, WorkFlowNodeInstance>
        implements IWorkFlowNodeInstanceService {

    @Autowired
    private WorkTaskRecordMapper workTaskRecordMapper;

    @Autowired
    private IWorkFlowLogService workFlowLogService;

    @Override
    public List<WorkNodeInstanceVO> filterWaitingNodeBeforePendingNode(InstanceNodeDTO instance) {
        List<WorkNodeInstanceVO> ret = new ArrayList<>();
        // Becomes true once the pending node has been seen. It is set after the add, so the
        // pending node itself is kept. Example: states DONE, PENDING, WAITING, WAITING return only
        // the first two.
        boolean afterPending = false;
        for (WorkNodeInstanceVO node : baseMapper.selectVOList(instanceNodes(instance))) {
            if (!afterPending || node.getState() != NodeStateEnum.WAITING) {
                ret.add(node);
            }
            afterPending |= node.getState() == NodeStateEnum.PENDING;
        }
        return ret;
    }

    @Override
    public WorkNodeInstanceVO instanceCurrent(InstanceNodeDTO instance) {
        // If several nodes are pending, the lowest sort wins because the base query orders by
        // n.sort. If none is pending, the result is null.
        List<WorkNodeInstanceVO> list = baseMapper.selectVOList(instanceNodes(instance).eq("n.state", NodeStateEnum.PENDING));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<NightingaleEchartsVO> instanceNodeCountByCode(String businessType) {
        // Counts pending nodes of one business type per node name. Groups are ordered by the
        // smallest sort inside each group, so names follow the flow order.
        return baseMapper.selectNameCount(Wrappers.<WorkFlowNodeInstance>query().eq("deleted", false)
                .eq("business_type", businessType).eq("state", NodeStateEnum.PENDING)
                .groupBy("name").orderByAsc("MIN(sort)"));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean activateInstanceNode(Long id) {
        // The node is loaded first because its instance id scopes the reset and the delete below.
        WorkFlowNodeInstance node = getById(id);
        // the instance's pending node goes back to waiting, and its open task leaves the to-do lists
        lambdaUpdate().set(WorkFlowNodeInstance::getState, NodeStateEnum.WAITING)
                .eq(WorkFlowNodeInstance::getInstanceId, node.getInstanceId())
                .eq(WorkFlowNodeInstance::getState, NodeStateEnum.PENDING).update();
        workTaskRecordMapper.delete(Wrappers.<WorkTaskRecord>lambdaQuery()
                .eq(WorkTaskRecord::getInstanceId, node.getInstanceId())
                .eq(WorkTaskRecord::getState, TaskStateEnum.TODO));
        // This runs after the reset, so the chosen node ends up as the instance's only pending
        // node, even if it was already pending.
        lambdaUpdate().set(WorkFlowNodeInstance::getState, NodeStateEnum.PENDING).eq(WorkFlowNodeInstance::getId, id).update();

        // The new to-do copies the node's business type, business id and task code. The task
        // record filters match on exactly these columns.
        WorkTaskRecord record = new WorkTaskRecord();
        record.setInstanceId(node.getInstanceId());
        record.setNodeInstanceId(id);
        record.setBusinessType(node.getBusinessType());
        record.setBusinessId(node.getBusinessId());
        record.setTaskCode(node.getTaskCode());
        record.setState(TaskStateEnum.TODO);
        workTaskRecordMapper.insert(record);
        // The log receives the node as it was loaded, before its state became pending.
        workFlowLogService.log(node, FlowActionEnum.ACTIVATE, null);
        return true;
    }

    /**
     * Base query shared by the listing and the current-node lookup: undeleted nodes of one
     * business type and business id, in ascending sort. Callers may add conditions before running
     * it.
     */
    private static QueryWrapper<WorkNodeInstanceVO> instanceNodes(InstanceNodeDTO instance) {
        return Wrappers.<WorkNodeInstanceVO>query().eq("n.deleted", false)
                .eq("n.business_type", instance.getBusinessType())
                .eq("n.business_id", instance.getBusinessId())
                .orderByAsc("n.sort");
    }
}
