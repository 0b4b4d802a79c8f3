/*
 * Exposes node tasks under workNodeTask with page, detail, create, update and delete handlers. It
 * also offers two lists that take no parameters: every node task, and the handler permission
 * options as name/code pairs. All handlers delegate to IWorkNodeTaskService and wrap its result in
 * RestResponse.data, so every response has the same shape.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.WorkNodeTask;
import com.pritefen.service.workflow.IWorkNodeTaskService;
import com.pritefen.vo.NameCodeVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工作流程-当前节点任务 前端控制器
 * </p>
 */
@RestController
@RequestMapping("workNodeTask")
public class WorkNodeTaskController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WorkNodeTaskController.class);

    @Autowired
    private IWorkNodeTaskService workNodeTaskService;

    /**
     * 分页查询工作流程-当前节点任务列表
     */
    @GetMapping("")
    public RestResponse<Page<WorkNodeTask>> page(WorkNodeTask workNodeTask, Page page) {
        // The WorkNodeTask bound from query parameters serves as the filter, and page holds the
        // paging values. Both reach the service unchanged.
        Page<WorkNodeTask> pages = workNodeTaskService.selectPage(page, workNodeTask);
        return RestResponse.data(pages);
    }

    /**
     * 查看工作流程-当前节点任务
     */
    @GetMapping("/{id}")
    public RestResponse<WorkNodeTask> detail(@PathVariable Long id) {
        WorkNodeTask xWorkNodeTask = workNodeTaskService.detail(id);
        return RestResponse.data(xWorkNodeTask);
    }

    /**
     * 新增工作流程-当前节点任务
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody WorkNodeTask workNodeTask) {
        // None of the write handlers here stamp the current user or carry @OperLog, so the bound
        // body is passed on as the client sent it.
        Boolean ret = workNodeTaskService.add(workNodeTask);
        return RestResponse.data(ret);
    }

    /**
     * 修改工作流程-当前节点任务
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody WorkNodeTask workNodeTask) {
        Boolean ret = workNodeTaskService.update(workNodeTask);
        return RestResponse.data(ret);
    }

    /**
     * 删除工作流程-当前节点任务
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = workNodeTaskService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 任务枚举
     *
     * @return 所有任务枚举
     */
    @GetMapping("/enum")
    public RestResponse<List<WorkNodeTask>> allNodeTask() {
        // Although it is served at /enum, the result is a list of full WorkNodeTask entities, not
        // the NameCodeVO pairs returned by the permission list below.
        List<WorkNodeTask> enums = workNodeTaskService.allNodeTask();
        return RestResponse.data(enums);
    }

    /**
     * 任务权限枚举
     *
     * @return 权限枚举
     */
    @GetMapping("/permission/enum")
    public RestResponse<List<NameCodeVO>> allHandlerPermission() {
        // Takes no input. The permission options come from the service as NameCodeVO entries.
        List<NameCodeVO> enums = workNodeTaskService.allHandlerPermission();
        return RestResponse.data(enums);
    }


}
