/*
 * Serves production-performance records under /businessProductionPerformance through
 * IBusinessProductionPerformanceService, wrapping each result with RestResponse.data. Reads and
 * deletes use the same /{…} path pattern but different keys. GET treats the segment as a String
 * report number, while DELETE parses it as a Long id. Only the create endpoint declares @Valid on
 * its body.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.BusinessProductionPerformance;
import com.pritefen.service.IBusinessProductionPerformanceService;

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

/**
 * <p>
 * 产值绩效表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessProductionPerformance")
public class BusinessProductionPerformanceController extends BaseController {

  private static final Logger log = LoggerFactory
      .getLogger(BusinessProductionPerformanceController.class);

  @Autowired
  private IBusinessProductionPerformanceService businessProductionPerformanceService;

  /**
   * 产值绩效表分页
   *
   * @param businessProductionPerformance businessProductionPerformance
   * @param page                          page
   * @return
   */
  @GetMapping("")
  public RestResponse<Page<BusinessProductionPerformance>> page(
      BusinessProductionPerformance businessProductionPerformance, Page page) {
    // Query parameters fill both the Page and the entity used as the filter, matched by field
    // name.
    Page<BusinessProductionPerformance> pages = businessProductionPerformanceService
        .selectPage(page, businessProductionPerformance);
    return RestResponse.data(pages);
  }

  /**
   * 获取产值绩效表详情
   *
   * @param reportNo reportNo
   * @return
   */
  @GetMapping("/{reportNo}")
  public RestResponse<BusinessProductionPerformance> detail(@PathVariable String reportNo) {
    // The path segment stays a String and is looked up as a report number. For example, GET
    // /businessProductionPerformance/ABC-1 is accepted, though the same segment would fail the
    // Long conversion on DELETE.
    BusinessProductionPerformance xBusinessProductionPerformance = businessProductionPerformanceService
        .getByReportNo(reportNo);
    return RestResponse.data(xBusinessProductionPerformance);
  }

  /**
   * 新增产值绩效表
   *
   * @param performance performance
   * @return
   */
  @PostMapping("")
  public RestResponse<Boolean> save(@RequestBody @Valid BusinessProductionPerformance performance) {
    // @Valid makes Spring run bean validation on the body first. A constraint violation rejects
    // the request with MethodArgumentNotValidException, and add is never called.
    Boolean ret = businessProductionPerformanceService.add(performance);
    return RestResponse.data(ret);
  }

  /**
   * 更新产值绩效表
   *
   * @param businessProductionPerformance businessProductionPerformance
   * @return
   */
  @PutMapping("")
  public RestResponse<Boolean> update(
      @RequestBody BusinessProductionPerformance businessProductionPerformance) {
    // The body here has no @Valid, so no bean validation runs before the service call.
    Boolean ret = businessProductionPerformanceService.update(businessProductionPerformance);
    return RestResponse.data(ret);
  }

  /**
   * 删除产值绩效表
   *
   * @param id id
   * @return
   */
  @DeleteMapping("/{id}")
  public RestResponse<Boolean> delete(@PathVariable Long id) {
    // Deletion is by numeric id, unlike detail, which looks records up by report number on the
    // same path pattern.
    Boolean ret = businessProductionPerformanceService.delete(id);
    return RestResponse.data(ret);
  }


}
