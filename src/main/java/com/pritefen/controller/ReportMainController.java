/*
 * Handles main report records under reportMain: paged listing, detail, create, update, delete,
 * report generation and a section tree. Reads and the update exchange ReportMainVO, while create
 * takes the ReportMain entity, so the request bodies differ in type. Each handler delegates to
 * IReportMainService and wraps the result with RestResponse.data.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ReportMain;
import com.pritefen.service.IReportMainService;
import com.pritefen.vo.ReportMainVO;
import com.pritefen.vo.ReportSectionTreeVO;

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
@RequestMapping("reportMain")
public class ReportMainController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ReportMainController.class);
    @Autowired
    private IReportMainService reportMainService;

    /**
     * The filter is bound from query parameters as a ReportMainVO rather than the entity, and the
     * page comes back as VOs.
     */
    @GetMapping("")
    public RestResponse<Page<ReportMainVO>> page(ReportMainVO reportMain, Page page) {
        Page<ReportMainVO> pages = reportMainService.selectPage(page, reportMain);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<ReportMainVO> detail(@PathVariable Long id) {
        ReportMainVO xReportMain = reportMainService.detail(id);
        return RestResponse.data(xReportMain);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ReportMain reportMain) {
        Boolean ret = reportMainService.add(reportMain);
        return RestResponse.data(ret);
    }

    /**
     * A PUT on the base path calls updateNouns, not a general update, so every change sent here
     * goes through that service method with the VO body.
     */
    @PutMapping("")
    public RestResponse<Boolean> updateNouns(@RequestBody ReportMainVO reportMain) {
        Boolean ret = reportMainService.updateNouns(reportMain);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = reportMainService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * Generation is triggered by a GET. The method declares throws Exception and catches nothing,
     * so any exception from the service propagates out of the handler.
     */
    @GetMapping("/generate/{id}")
    public RestResponse<Boolean> generateReport(@PathVariable("id") Long id) throws Exception {
        Boolean ret = reportMainService.generateReport(id);
        return RestResponse.data(ret);
    }

    /**
     * Returns ReportSectionTreeVO nodes for the report id, the same type that
     * ReportSectionController's PUT takes as its body.
     */
    @GetMapping("/tree/{id}")
    public RestResponse<List<ReportSectionTreeVO>> getReportHeadlineTree(@PathVariable("id") Long id) {
        List<ReportSectionTreeVO> tree = reportMainService.getReportHeadlineTree(id);
        return RestResponse.data(tree);
    }
}
