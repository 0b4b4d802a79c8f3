/*
 * Manages report nouns under reportNoun: a list by report type, detail, create, update, delete and
 * a compact dropdown list. Most handlers forward to IReportNounService. simpleAll instead builds a
 * MyBatis-Plus lambda query itself, reads id and name of rows not flagged deleted, and copies them
 * into PullDownModel items with ConvertUtil. The list by type is offered here in place of the
 * paged listing the other controllers have.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.pritefen.bo.ReportNounBO;
import com.pritefen.common.BaseEntity;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ReportNoun;
import com.pritefen.service.IReportNounService;
import com.pritefen.utils.ConvertUtil;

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
@RequestMapping("reportNoun")
public class ReportNounController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ReportNounController.class);
    @Autowired
    private IReportNounService reportNounService;

    /**
     * reportType arrives as a raw path string and is passed on without any check. The results are
     * ReportNounBO objects rather than entities.
     */
    @GetMapping("/list/{reportType}")
    public RestResponse<List<ReportNounBO>> getListByType(@PathVariable("reportType") String reportType) {
        List<ReportNounBO> list = reportNounService.getListByType(reportType);
        return RestResponse.data(list);
    }

    @GetMapping("/{id}")
    public RestResponse<ReportNoun> detail(@PathVariable Long id) {
        ReportNoun xReportNoun = reportNounService.detail(id);
        return RestResponse.data(xReportNoun);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ReportNoun reportNoun) {
        Boolean ret = reportNounService.add(reportNoun);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ReportNoun reportNoun) {
        Boolean ret = reportNounService.update(reportNoun);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = reportNounService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * The query selects only the id and name columns, so only those two fields are filled on the
     * entities handed to ConvertUtil.copyList. The deleted = false condition leaves soft-deleted
     * rows out of the dropdown.
     */
    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        LambdaQueryWrapper<ReportNoun> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.select(
                        BaseEntity::getId,
                        ReportNoun::getName)
                .eq(BaseEntity::getDeleted, false);

        List<ReportNoun> list = reportNounService.list(lambdaQueryWrapper);

        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);

        return RestResponse.data(ret);
    }
}
