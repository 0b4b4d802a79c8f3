/*
 * Exposes REST endpoints for item-user log records: a paged list, detail, create, update, delete,
 * an aggregated collection query, a chart data query and a statistics query. Each handler takes
 * what Spring binds from the request, passes it unchanged to IItemUserLogService, and wraps the
 * return value with RestResponse.data. The controller holds no state of its own beyond the
 * injected service, so the handlers do not depend on one another or on call order. Only the three
 * write endpoints carry @OperLog titles.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemUserLog;
import com.pritefen.service.IItemUserLogService;
import com.pritefen.vo.ItemLogCollectVO;
import com.pritefen.vo.ItemUserLogVO;
import com.pritefen.vo.LogEchartsVO;
import com.pritefen.vo.LogStatVO;

import java.time.LocalDate;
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
 *  前端控制器
 *  <p>
 *
 * </p>
 */
@RestController
@RequestMapping("itemUserLog")
public class ItemUserLogController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemUserLogController.class);
    /**
     * Spring injects this service by field. It is the only collaborator every handler uses, so any
     * change to a service signature ripples straight into these one-line delegations.
     */
    @Autowired
    private IItemUserLogService itemUserLogService;

    /**
     * Spring binds query parameters onto both the ItemUserLogVO filter and the raw Page, so paging
     * fields and filter fields share one query string. The service receives the page first, then
     * the filter.
     */
    @GetMapping("")
    public RestResponse<Page<ItemUserLogVO>> page(ItemUserLogVO itemUserLogVO, Page page) {
        Page<ItemUserLogVO> pages = itemUserLogService.selectPage(page, itemUserLogVO);
        return RestResponse.data(pages);
    }

    /**
     * In Spring, the literal mappings "/collect", "/logEchars" and "/stat" take priority over this
     * pattern, so those paths never land here. A non-numeric id fails conversion to Long before
     * the method runs.
     */
    @GetMapping(value = "/{id}")
    public RestResponse<ItemUserLogVO> detail(@PathVariable Long id) {
        ItemUserLogVO xItemUserLog = itemUserLogService.detail(id);
        return RestResponse.data(xItemUserLog);
    }

    /**
     * The write endpoints take the ItemUserLog entity, not the VO used by the queries, and hand
     * the service's Boolean back to the client unchanged.
     */
    @OperLog(title = "新增项目用户日志")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemUserLog itemUserLog) {
        Boolean ret = itemUserLogService.add(itemUserLog);
        return RestResponse.data(ret);
    }

    @OperLog(title = "更新项目用户日志")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemUserLog itemUserLog) {
        Boolean ret = itemUserLogService.update(itemUserLog);
        return RestResponse.data(ret);
    }

    @OperLog(title = "删除项目用户日志")
    @DeleteMapping(value = "/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = itemUserLogService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * All five filters are plain optional query parameters. Any that is left out arrives as null
     * and goes to the service as null, so the meaning of a missing department, scope, item or date
     * bound is decided there.
     */
    @GetMapping("/collect")
    public RestResponse<List<ItemLogCollectVO>> logCollect(Long departmentId, Boolean scope, Long itemId, LocalDate startDate, LocalDate endDate) {
        List<ItemLogCollectVO> result =  itemUserLogService.logCollect(departmentId, scope, itemId, startDate, endDate);
        return RestResponse.data(result);
    }

    @GetMapping("/logEchars")
    public RestResponse<LogEchartsVO> getLogEcharts() {
        final LogEchartsVO logEchartsVO = itemUserLogService.getLogEcharts();
        return RestResponse.data(logEchartsVO);
    }

    @GetMapping("/stat")
    public RestResponse<LogStatVO> logStat() {
        LogStatVO logStatVO =  itemUserLogService.logStat();
        return RestResponse.data(logStatVO);
    }
}
