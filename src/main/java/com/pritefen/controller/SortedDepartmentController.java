/*
 * Manages sorted department records under sortedDepartment: paged listing, detail, create, update,
 * delete and a dropdown list per business type. Every handler, including the dropdown, forwards to
 * ISortedDepartmentService and wraps the result with RestResponse.data. Unlike the noun and
 * template controllers, no query is built here. The handlers share only the injected service.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.SortedDepartment;
import com.pritefen.service.ISortedDepartmentService;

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

@RestController
@RequestMapping("sortedDepartment")
public class SortedDepartmentController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SortedDepartmentController.class);
    @Autowired
    private ISortedDepartmentService sortedDepartmentService;

    /**
     * Query parameters bind to both the SortedDepartment filter and the Page because neither
     * argument is annotated.
     */
    @GetMapping("")
    public RestResponse<Page<SortedDepartment>> page(SortedDepartment sortedDepartment, Page page) {
        Page<SortedDepartment> pages = sortedDepartmentService.selectPage(page, sortedDepartment);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<SortedDepartment> detail(@PathVariable Long id) {
        SortedDepartment xSortedDepartment = sortedDepartmentService.detail(id);
        return RestResponse.data(xSortedDepartment);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody SortedDepartment sortedDepartment) {
        Boolean ret = sortedDepartmentService.add(sortedDepartment);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody SortedDepartment sortedDepartment) {
        Boolean ret = sortedDepartmentService.update(sortedDepartment);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = sortedDepartmentService.delete(id);
        return RestResponse.data(ret);
    }
    /**
     * businessType is a required path segment passed unchanged to the service. The service, not
     * this controller, produces the PullDownModel items.
     */
    @GetMapping("/simpleAll/{businessType}")
    public RestResponse<List<PullDownModel>> simpleAll(@PathVariable("businessType") String businessType) {
        List<PullDownModel> list = sortedDepartmentService.simpleAll(businessType);
        return RestResponse.data(list);
    }
}
