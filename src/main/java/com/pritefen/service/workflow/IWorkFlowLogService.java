package com.pritefen.service.workflow;

import com.pritefen.entity.WorkFlowLog;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.enums.FlowActionEnum;
import com.pritefen.service.IBaseService;
import com.pritefen.vo.WorkflowLogVO;

import java.util.List;

/**
 * 工作流程日志服务
 */
public interface IWorkFlowLogService extends IBaseService<WorkFlowLog> {

    /**
     * 日志及操作人姓名，按时间先后
     */
    List<WorkflowLogVO> getList(WorkFlowLog workFlowLog);

    /**
     * 记录当前用户对节点的一步
     */
    void log(WorkFlowNodeInstance node, FlowActionEnum action, String remark);
}
