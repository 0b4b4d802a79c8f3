/*
 * Declares operations on workflow definitions. Basic create, read, update and delete are default
 * methods built on IService, while the flow list, commit and start are left to the implementing
 * class.
 */
package com.pritefen.service.workflow;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.WorkFlow;
import com.pritefen.vo.NameCodeVO;

import java.util.List;

/**
 * 工作流程服务（新增返回 id，故不继承 IBaseService）
 */
public interface IWorkFlowService extends IService<WorkFlow> {

    /**
     * 分页查询：筛选对象的非空字段为相等条件，新的在前
     */
    default Page<WorkFlow> selectPage(Page<WorkFlow> page, WorkFlow filter) {
        // A filter with no fields set adds no conditions, so every row is paged.
        return page(page, new QueryWrapper<>(filter).orderByDesc("id"));
    }

    /**
     * 详情
     */
    default WorkFlow detail(Long id) {
        return getById(id);
    }

    /**
     * 新增，返回新流程的 id
     */
    default Long add(WorkFlow workFlow) {
        save(workFlow);
        // The id is read back from the same object that save has just filled with the generated
        // key.
        return workFlow.getId();
    }

    /**
     * 按主键更新非空字段
     */
    default Boolean update(WorkFlow workFlow) {
        return updateById(workFlow);
    }

    /**
     * 逻辑删除
     */
    default Boolean delete(Long id) {
        return removeById(id);
    }

    /**
     * 所有流程的名称与编码
     */
    List<NameCodeVO> flowsEnum();

    /**
     * 提交待处理节点：通过则完成并激活下一节点（无下一节点时实例结束），否则退回上一节点
     */
    Boolean commit(WorkNodeCommit workNodeCommit);

    /**
     * 为业务记录启动流程：复制节点定义为实例节点并激活第一个，返回第一个节点
     */
    WorkNodeCommit start(String flowCode, Long businessId);
}
