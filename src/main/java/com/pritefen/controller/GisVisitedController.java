/*
 * Serves REST endpoints under gisVisited for visit records and delegates each one to the visit
 * service. Creation works differently from the other controllers: it takes the raw
 * HttpServletRequest instead of a body, lets the service build the record from it, and returns
 * nothing. The count endpoint carries @IgnoreAuth and reports the service's total row count,
 * narrowed to int.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.IgnoreAuth;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.GisVisited;
import com.pritefen.service.IGisVisitedService;

import javax.servlet.http.HttpServletRequest;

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
 * (GisVisited)表控制层
 */
@RestController
@RequestMapping("gisVisited")
public class GisVisitedController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(GisVisitedController.class);

    /**
     * Injected by Spring; every handler, including the count endpoint, goes through it.
     */
    @Autowired
    private IGisVisitedService gisVisitedService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @GetMapping("")
    public RestResponse<Page<GisVisited>> page(GisVisited gisVisited, Page page) {
        // The filter entity and Page come from query parameters, and selectPage applies them.
        Page<GisVisited> pages = gisVisitedService.selectPage(page, gisVisited);
        return RestResponse.data(pages);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @GetMapping("/{id}")
    public RestResponse<GisVisited> detail(@PathVariable Long id) {
        GisVisited xGisVisited = gisVisitedService.detail(id);
        return RestResponse.data(xGisVisited);
    }

    /**
     * 新增访问记录
     *
     * @param request 当前请求
     */
    @PostMapping("")
    public void save(HttpServletRequest request) {
        // The service reads whatever it needs from the request. Because the return type is void,
        // Spring sends an empty response, and the client gets no success flag and no new id.
        gisVisitedService.add(request);
    }

    /**
     * 修改
     *
     * @param gisVisited 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody GisVisited gisVisited) {
        Boolean ret = gisVisitedService.update(gisVisited);
        return RestResponse.data(ret);
    }

    /**
     * 单个删除
     *
     * @param id 主键
     * @return 成功失败
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = gisVisitedService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 访问总数统计
     */
    @IgnoreAuth
    @GetMapping("/count")
    public RestResponse<Integer> countTotal() {
        // count returns a long, and the int cast wraps past Integer.MAX_VALUE. For example,
        // 2147483648 rows would be reported as -2147483648.
        int count = (int) gisVisitedService.count();
        return RestResponse.data(count);
    }
}
