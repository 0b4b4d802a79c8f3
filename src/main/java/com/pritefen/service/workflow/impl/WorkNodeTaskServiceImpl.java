/*
 * Exposes every node task row, and every handler permission constant as a NameCodeVO.
 */
package com.pritefen.service.workflow.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.WorkNodeTask;
import com.pritefen.enums.HandlerPermissionEnum;
import com.pritefen.mapper.WorkNodeTaskMapper;
import com.pritefen.service.workflow.IWorkNodeTaskService;
import com.pritefen.vo.NameCodeVO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 节点任务服务实现
 */
@Service
public class WorkNodeTaskServiceImpl extends ServiceImpl<WorkNodeTaskMapper, WorkNodeTask> implements IWorkNodeTaskService {

    @Override
    public List<WorkNodeTask> allNodeTask() {
        return list();
    }

    @Override
    public List<NameCodeVO> allHandlerPermission() {
        // Each constant is paired from its label and its constant name, in declaration order. The
        // constant name is the value that the handler SQL in the task record service compares with
        // t.handler_permission.
        return Arrays.stream(HandlerPermissionEnum.values())
                .map(permission -> new NameCodeVO(permission.getLabel(), permission.name()))
                .collect(Collectors.toList());
    }
}
