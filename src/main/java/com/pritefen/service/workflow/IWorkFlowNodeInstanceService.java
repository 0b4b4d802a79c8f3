package com.pritefen.service.workflow;

import com.pritefen.dto.InstanceNodeDTO;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.service.IBaseService;
import com.pritefen.vo.NightingaleEchartsVO;
import com.pritefen.vo.WorkNodeInstanceVO;

import java.util.List;

/**
 * 工作流节点实例服务
 */
public interface IWorkFlowNodeInstanceService extends IBaseService<WorkFlowNodeInstance> {

    /**
     * 实例的节点路径，按排序，去掉待处理节点之后的等待节点
     */
    List<WorkNodeInstanceVO> filterWaitingNodeBeforePendingNode(InstanceNodeDTO instance);

    /**
     * 实例的待处理节点
     */
    WorkNodeInstanceVO instanceCurrent(InstanceNodeDTO instance);

    /**
     * 该业务类型的实例停在各节点的数量
     */
    List<NightingaleEchartsVO> instanceNodeCountByCode(String businessType);

    /**
     * 激活节点：实例原待处理节点回到等待，该节点待处理并生成待办记录
     */
    Boolean activateInstanceNode(Long id);
}
