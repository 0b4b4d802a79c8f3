/*
 * Serves the task records of workflow nodes under workTaskRecord. It has the standard page,
 * detail, create, update and delete handlers, a list of the records for one flow instance, and
 * paged lists of pending and handled tasks. Each handler delegates to IWorkTaskRecordService and
 * wraps its result in RestResponse.data. The two task lists take a filter object, paging values
 * and an optional keyword, all bound from query parameters.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.service.workflow.IWorkTaskRecordService;
import com.pritefen.vo.MajorTaskDoneVO;
import com.pritefen.vo.TaskTodoVO;
import com.pritefen.vo.WorkTaskRecordVO;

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
 * 工作流程-节点任务记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("workTaskRecord")
public class WorkTaskRecordController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WorkTaskRecordController.class);

    /**
     * Spring injects the service by field. No handler here reads the logged-in user itself.
     */
    @Autowired
    private IWorkTaskRecordService workTaskRecordService;

    /**
     * 分页查询工作流程节点任务记录列表
     */
    @GetMapping("")
    public RestResponse<Page<WorkTaskRecord>> page(WorkTaskRecord workTaskRecord, Page page) {
        Page<WorkTaskRecord> pages = workTaskRecordService.selectPage(page, workTaskRecord);
        return RestResponse.data(pages);
    }

    /**
     * 查看工作流程-节点任务记录
     */
    @GetMapping("/{id}")
    public RestResponse<WorkTaskRecord> detail(@PathVariable Long id) {
        WorkTaskRecord xWorkTaskRecord = workTaskRecordService.detail(id);
        return RestResponse.data(xWorkTaskRecord);
    }

    /**
     * 新增工作流程-节点任务记录
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody WorkTaskRecord workTaskRecord) {
        Boolean ret = workTaskRecordService.add(workTaskRecord);
        return RestResponse.data(ret);
    }

    /**
     * 修改工作流程-节点任务记录
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody WorkTaskRecord workTaskRecord) {
        Boolean ret = workTaskRecordService.update(workTaskRecord);
        return RestResponse.data(ret);
    }

    /**
     * 删除工作流程-节点任务记录
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = workTaskRecordService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 获取指定流程实例的任务记录
     */
    @GetMapping("/instance/{instanceId}")
    public RestResponse<List<WorkTaskRecordVO>> getInstanceTask(@PathVariable("instanceId") Long instanceId) {
        // The instance id comes from the path, and the full record list for that instance is
        // returned unpaged as WorkTaskRecordVO entries.
        List<WorkTaskRecordVO> ret = workTaskRecordService.getInstanceTask(instanceId);
        return RestResponse.data(ret);
    }

    /**
     * 分页查询待处理任务
     */
    @GetMapping("/major/todo")
    public RestResponse<Page<TaskTodoVO>> taskTodoPage(TaskTodoVO todoVO, Page page, String keyword) {
        // The service takes the filter first and the page second, the reverse of the selectPage
        // call above, so keep this order when changing the call. keyword is null when the query
        // omits it.
        Page<TaskTodoVO> ret = workTaskRecordService.majorTaskTodoPage(todoVO, page, keyword);
        return RestResponse.data(ret);
    }

    /**
     * 分页查询已处理任务
     */
    @GetMapping("/major/done")
    public RestResponse<Page<MajorTaskDoneVO>> taskDonePage(MajorTaskDoneVO doneVO, Page page, String keyword) {
        // Same shape as the pending list, but the filter and the results use MajorTaskDoneVO. The
        // filter, page and keyword are forwarded in the same order as for pending tasks.
        Page<MajorTaskDoneVO> ret = workTaskRecordService.majorTaskDonePage(doneVO, page, keyword);
        return RestResponse.data(ret);
    }

}
