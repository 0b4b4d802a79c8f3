/*
 * Serves HTTP endpoints for salary variance records under /brokerageVariable, and each handler
 * makes a single call to IBrokerageVariableService. Results are wrapped with RestResponse.data
 * without any checks in between. Unlike the base-amount controller, the paged listing uses the
 * entity itself as both the filter and the row type. Create and update read a JSON body, while
 * read and delete take a numeric id from the path.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.BrokerageVariable;
import com.pritefen.service.IBrokerageVariableService;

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
 * 工资差量 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("brokerageVariable")
public class BrokerageVariableController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BrokerageVariableController.class);

    @Autowired
    private IBrokerageVariableService brokerageVariableService;

    /**
     * 工资差量分页
     *
     * @param brokerageVariable brokerageVariable
     * @param page              page
     * @return
     */
    @GetMapping("")
    public RestResponse<Page<BrokerageVariable>> page(BrokerageVariable brokerageVariable, Page page) {
        // Query parameters fill the Page fields (such as current and size) and any matching
        // BrokerageVariable fields by name. The filled-in entity is handed to the service as the
        // filter.
        Page<BrokerageVariable> pages = brokerageVariableService.selectPage(page, brokerageVariable);
        return RestResponse.data(pages);
    }

    /**
     * 获取工资差量详情
     *
     * @param id id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<BrokerageVariable> detail(@PathVariable Long id) {
        // The path segment must convert to Long, or Spring answers with an error before the
        // service is called.
        BrokerageVariable xBrokerageVariable = brokerageVariableService.detail(id);
        return RestResponse.data(xBrokerageVariable);
    }

    /**
     * 新增工资差量
     *
     * @param brokerageVariable brokerageVariable
     * @return
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody BrokerageVariable brokerageVariable) {
        // The body is handed to the service without validation, and its Boolean becomes the
        // response data.
        Boolean ret = brokerageVariableService.add(brokerageVariable);
        return RestResponse.data(ret);
    }

    /**
     * 更新工资差量
     *
     * @param brokerageVariable brokerageVariable
     * @return
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody BrokerageVariable brokerageVariable) {
        // With no id in the path, the target of the update is whatever the service derives from
        // the body.
        Boolean ret = brokerageVariableService.update(brokerageVariable);
        return RestResponse.data(ret);
    }

    /**
     * 删除工资差量
     *
     * @param id id
     * @return
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // The service's Boolean is returned inside RestResponse. The controller adds no not-found
        // handling.
        Boolean ret = brokerageVariableService.delete(id);
        return RestResponse.data(ret);
    }




}
