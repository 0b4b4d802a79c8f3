/*
 * Manages section templates under reportSectionTemplate with a paged headline-section view, CRUD,
 * a dropdown list and a per-headline list. Paging and CRUD go through
 * IReportSectionTemplateService. simpleAll and getList instead build MyBatis-Plus lambda queries
 * here and pass them to the service's list method. Both of these query paths exclude rows whose
 * deleted flag is set.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.BaseEntity;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ReportSectionTemplate;
import com.pritefen.service.IReportSectionTemplateService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.HeadlineSectionVO;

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
@RequestMapping("reportSectionTemplate")
public class ReportSectionTemplateController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ReportSectionTemplateController.class);
    @Autowired
    private IReportSectionTemplateService reportSectionTemplateService;

    /**
     * Paging calls getPage rather than selectPage, with a HeadlineSectionVO filter, and returns
     * VOs instead of template entities. Query parameters bind to both the VO and the Page.
     */
    @GetMapping("")
    public RestResponse<Page<HeadlineSectionVO>> page(HeadlineSectionVO reportSection, Page page) {
        Page<HeadlineSectionVO> pages = reportSectionTemplateService.getPage(page, reportSection);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<ReportSectionTemplate> detail(@PathVariable Long id) {
        ReportSectionTemplate xReportSectionTemplate = reportSectionTemplateService.detail(id);
        return RestResponse.data(xReportSectionTemplate);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ReportSectionTemplate reportSectionTemplate) {
        Boolean ret = reportSectionTemplateService.add(reportSectionTemplate);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ReportSectionTemplate reportSectionTemplate) {
        Boolean ret = reportSectionTemplateService.update(reportSectionTemplate);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = reportSectionTemplateService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * Same pattern as the noun dropdown: selecting only id and name leaves the other columns unset
     * on each row. ConvertUtil.copyList then maps every row to a PullDownModel.
     */
    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        LambdaQueryWrapper<ReportSectionTemplate> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.select(
                        BaseEntity::getId,
                        ReportSectionTemplate::getName)
                .eq(BaseEntity::getDeleted, false);

        List<ReportSectionTemplate> list = reportSectionTemplateService.list(lambdaQueryWrapper);

        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);

        return RestResponse.data(ret);
    }

    /**
     * Returns full template rows for one headline id, with three conditions ANDed: headlineId
     * equals id, section is not null, and deleted is false. A template whose section is null is
     * left out even when its headline matches. When nothing matches, an empty list is returned.
     */
    @GetMapping("/headline/{id}")
    public RestResponse<List<ReportSectionTemplate>> getList(@PathVariable("id") Long id) {

        List<ReportSectionTemplate> list = this.reportSectionTemplateService.list(new LambdaQueryWrapper<ReportSectionTemplate>()
                .eq(ReportSectionTemplate::getHeadlineId, id)
                .isNotNull(ReportSectionTemplate::getSection)
                .eq(BaseEntity::getDeleted, Boolean.FALSE)
        );

        return RestResponse.data(list);
    }
}
