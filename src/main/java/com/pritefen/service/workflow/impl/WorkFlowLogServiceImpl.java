/*
 * Writes and reads workflow log entries. log copies the instance id, node id and node name from a
 * node instance and stamps the current user from LoginContext. getList returns entries as view
 * objects, filtered by whichever fields of the given log are set, in ascending id order.
 */
package com.pritefen.service.workflow.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.WorkFlowLog;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.enums.FlowActionEnum;
import com.pritefen.mapper.WorkFlowLogMapper;
import com.pritefen.service.workflow.IWorkFlowLogService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.WorkflowLogVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 工作流程日志服务实现
 */
@Service
public class WorkFlowLogServiceImpl extends ServiceImpl<WorkFlowLogMapper, WorkFlowLog> implements IWorkFlowLogService {

    @Override
    public List<WorkflowLogVO> getList(WorkFlowLog workFlowLog) {
        // Each non-null field of workFlowLog adds one equality, so an all-null filter returns
        // every live entry. nodeName is tested for null, not blank, so an empty name still
        // filters.
        return baseMapper.selectVOList(Wrappers.<WorkflowLogVO>query().eq("l.deleted", false)
                .eq(workFlowLog.getInstanceId() != null, "l.instance_id", workFlowLog.getInstanceId())
                .eq(workFlowLog.getNodeInstanceId() != null, "l.node_instance_id", workFlowLog.getNodeInstanceId())
                .eq(workFlowLog.getNodeName() != null, "l.node_name", workFlowLog.getNodeName())
                .eq(workFlowLog.getUserId() != null, "l.user_id", workFlowLog.getUserId())
                .eq(workFlowLog.getAction() != null, "l.action", workFlowLog.getAction())
                .orderByAsc("l.id"));
    }

    @Override
    public void log(WorkFlowNodeInstance node, FlowActionEnum action, String remark) {
        WorkFlowLog log = new WorkFlowLog();
        log.setInstanceId(node.getInstanceId());
        log.setNodeInstanceId(node.getId());
        log.setNodeName(node.getName());
        // The user comes from LoginContext, not from the node, so the entry records whoever is
        // current when log is called.
        log.setUserId(LoginContext.getUserId());
        log.setAction(action);
        log.setRemark(remark);
        // Each call inserts a new row; earlier entries for the same node are never changed.
        save(log);
    }
}
