/*
 * Provides create, read, update and delete endpoints for operation log records under the
 * operationLog path: paged search, detail by id, create, update and delete. Each handler binds its
 * input, passes it straight to IOperationLogService and wraps the service result with
 * RestResponse.data, with nothing in between. None of these handlers carries an @OperLog
 * annotation.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.OperationLog;
import com.pritefen.service.IOperationLogService;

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
 * 操作日志  前端控制器
 * </p>
 */
@RestController
@RequestMapping("operationLog")
public class OperationLogController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(OperationLogController.class);

    @Autowired
    private IOperationLogService operationLogService;

    /**
     * 分页查询操作日志表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<OperationLog>> page(OperationLog operationLog, Page page) {
        // The unannotated OperationLog and Page parameters are filled from query parameters;
        // OperationLog serves as the filter and Page as the paging values.
        Page<OperationLog> pages = operationLogService.selectPage(page, operationLog);
        return RestResponse.data(pages);
    }

    /**
     * 查询操作日志详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<OperationLog> detail(@PathVariable Long id) {
        // The id is read from the URL path and the result is wrapped without a null check here.
        OperationLog xOperationLog = operationLogService.detail(id);
        return RestResponse.data(xOperationLog);
    }

    /**
     * 新增操作日志
     */
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody OperationLog operationLog) {
        // The entire record comes from the JSON request body, so any checks on the fields a client
        // sends happen in the service, not here.
        Boolean ret = operationLogService.add(operationLog);
        return RestResponse.data(ret);
    }

    /**
     * 更新操作日志
     */
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody OperationLog operationLog) {
        Boolean ret = operationLogService.update(operationLog);
        return RestResponse.data(ret);
    }

	/**
     * 删除操作日志
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // The Boolean from delete is passed through unchanged as the response data.
        Boolean ret = operationLogService.delete(id);
        return RestResponse.data(ret);
    }
}
