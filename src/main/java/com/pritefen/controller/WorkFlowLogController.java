/*
 * Offers read-only access to workflow log entries under workFlowLog: a filtered list and a single
 * lookup by id, both passed to IWorkFlowLogService and wrapped with RestResponse.data.
 */
package com.pritefen.controller;

import com.pritefen.common.RestResponse;
import com.pritefen.entity.WorkFlowLog;
import com.pritefen.service.workflow.IWorkFlowLogService;
import com.pritefen.vo.WorkflowLogVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工作流程日志 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("workFlowLog")
public class WorkFlowLogController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WorkFlowLogController.class);

    @Autowired
    private IWorkFlowLogService workFlowLogService;

    /**
     * 查询工作流程日志列表
     */
    @GetMapping("")
    public RestResponse<List<WorkflowLogVO>> list(WorkFlowLog workFlowLog) {
        // The list is unpaged, so every log matching the filter bound from query parameters comes
        // back in one response as WorkflowLogVO entries from the service. detail, by contrast,
        // returns the raw entity.
        List<WorkflowLogVO> list = workFlowLogService.getList(workFlowLog);
        return RestResponse.data(list);
    }

    /**
     * 查看工作流程日志
     */
    @GetMapping("/{id}")
    public RestResponse<WorkFlowLog> detail(@PathVariable Long id) {
        WorkFlowLog xWorkFlowLog = workFlowLogService.detail(id);
        return RestResponse.data(xWorkFlowLog);
    }


}
