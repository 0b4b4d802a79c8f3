/*
 * Handles report sections under reportSection: paged listing, detail, create, a tree-based update,
 * delete, a calculation and an input-structure lookup. Each handler forwards to
 * IReportSectionService and wraps the result with RestResponse.data. Update and calculate return a
 * String from the service, instead of the Boolean used by save and delete.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ReportSection;
import com.pritefen.report.dto.CalculateDataRequestDTO;
import com.pritefen.report.dto.InputData;
import com.pritefen.service.IReportSectionService;
import com.pritefen.vo.ReportSectionTreeVO;

import javax.validation.Valid;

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
@RequestMapping("reportSection")
public class ReportSectionController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ReportSectionController.class);
    @Autowired
    private IReportSectionService reportSectionService;

    @GetMapping("")
    public RestResponse<Page<ReportSection>> page(ReportSection reportSection, Page page) {
        Page<ReportSection> pages = reportSectionService.selectPage(page, reportSection);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<ReportSection> detail(@PathVariable Long id) {
        ReportSection xReportSection = reportSectionService.detail(id);
        return RestResponse.data(xReportSection);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ReportSection reportSection) {
        Boolean ret = reportSectionService.add(reportSection);
        return RestResponse.data(ret);
    }

    /**
     * The body is a ReportSectionTreeVO, not the ReportSection entity that save accepts, and the
     * String from updateSection is returned unchanged.
     */
    @PutMapping("")
    public RestResponse<String> update(@RequestBody ReportSectionTreeVO treeVO) {
        String ret = reportSectionService.updateSection(treeVO);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = reportSectionService.delete(id);
        return RestResponse.data(ret);
    }

    @PostMapping("/calculate")
    public RestResponse<String> calculate(@RequestBody @Valid CalculateDataRequestDTO calculateData) {
        String result = reportSectionService.calculate(calculateData);
        return RestResponse.data(result);
    }

    /**
     * Returns the InputData layout for the given id. The /structure/{id} path has two segments, so
     * it cannot collide with the single-segment /{id} detail mapping.
     */
    @GetMapping("/structure/{id}")
    public RestResponse<InputData> inputDataStructure(@PathVariable("id") Long id) {

        InputData structure = reportSectionService.inputDataStructure(id);

        return RestResponse.data(structure);
    }
}
