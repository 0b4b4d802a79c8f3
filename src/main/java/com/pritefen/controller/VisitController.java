/*
 * Exposes HTTP endpoints under the visit path for paging, reading, creating, updating, deleting
 * and exporting visit records. Every handler passes its arguments to the injected IVisitService
 * and wraps what comes back in RestResponse.data, except the export, which writes through
 * exportPlus inherited from BaseController. The paging and export handlers carry the same
 * @DataPermission settings and take the same filter inputs, so the list shown on screen and the
 * file exported from it are built from matching filters.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Visit;
import com.pritefen.service.IVisitService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.VisitVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
 * 拜访记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("visit")
public class VisitController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(VisitController.class);

    /**
     * Spring injects the service by field, and each handler here calls it exactly once.
     */
    @Autowired
    private IVisitService visitService;

    /**
     * 分页查询拜访记录列表
     */
    @DataPermission(teamData = true, postChild = false, ignoreDepartment = "总经办")
    @GetMapping("")
    public RestResponse<Page<VisitVO>> page(VisitVO visit, Page page,
                                             String keyword) {
        // visit and page are bound from request query parameters, not the body. keyword is passed
        // to the service separately alongside them.
        Page<VisitVO> pages = visitService.selectPage(page, visit, keyword);
        return RestResponse.data(pages);
    }

    /**
     * 查看拜访记录
     */
    @GetMapping("/{id}")
    public RestResponse<VisitVO> detail(@PathVariable Long id) {
        VisitVO xVisit = visitService.detail(id);
        return RestResponse.data(xVisit);
    }

    /**
     * 新增拜访记录
     */
    @OperLog(title = "新增拜访记录")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody Visit visit) {
        // The owner is always taken from the logged-in context, so any userId sent in the request
        // body is overwritten before the record is added.
        visit.setUserId(LoginContext.getUserId());
        Boolean ret = visitService.add(visit);
        return RestResponse.data(ret);
    }

    /**
     * 修改拜访记录
     */
    @OperLog(title = "更新拜访记录")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody Visit visit) {
        Boolean ret = visitService.update(visit);
        return RestResponse.data(ret);
    }

    /**
     * 删除拜访记录
     */
    @OperLog(title = "删除拜访记录")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = visitService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 导出
     * @throws IOException
     */
    @DataPermission(teamData = true, postChild = false, ignoreDepartment = "总经办")
    @GetMapping("/export")
    public void exportData(VisitVO visit, String keyword,
                           HttpServletResponse response) throws IOException {
        // Unlike page, this fetches the whole matching list without paging. It then hands the list
        // to exportPlus with VisitVO.class as the row type. The method returns nothing because the
        // output goes straight to the servlet response.
        List<VisitVO> list = visitService.getList(visit, keyword);
        exportPlus(response, "拜访记录", list, VisitVO.class);
    }

}
