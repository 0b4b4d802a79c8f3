package com.pritefen.service.workflow;

import com.pritefen.entity.WorkNodeTask;
import com.pritefen.service.IBaseService;
import com.pritefen.vo.NameCodeVO;

import java.util.List;

/**
 * 节点任务服务
 */
public interface IWorkNodeTaskService extends IBaseService<WorkNodeTask> {

    /**
     * 所有任务
     */
    List<WorkNodeTask> allNodeTask();

    /**
     * 处理人匹配方式的名称与编码
     */
    List<NameCodeVO> allHandlerPermission();
}
