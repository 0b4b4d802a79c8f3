/*
 * Exposes production-value endpoints under /businessProduction, all backed by
 * IMajorProductionService. Every path segment after the first contains major. Unlike the other
 * controllers here, it does not extend BaseController. Two GET endpoints read by id from the path.
 * Three POST endpoints take JSON: one returns a report list, one applies amounts from a list, and
 * one applies an amount from a single object.
 */
package com.pritefen.controller;

import com.pritefen.common.RestResponse;
import com.pritefen.dto.OrderProductionsBag;
import com.pritefen.dto.OrderReportDTO;
import com.pritefen.dto.ReportDTO;
import com.pritefen.service.IMajorProductionService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 支付产值 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessProduction")
public class BusinessProductionController {

  private static final Logger log = LoggerFactory.getLogger(BusinessProductionController.class);

  @Autowired
  private IMajorProductionService majorProductionService;


  /**
   * The id path segment is bound by its explicit name and must parse as a Long. The bag built by
   * the service is returned inside RestResponse.
   */
  @GetMapping("/bag/major/{id}")
  public RestResponse<OrderProductionsBag> productionBag(@PathVariable("id") Long id) {
    OrderProductionsBag bag = majorProductionService.productionBag(id);
    return RestResponse.data(bag);
  }


  /**
   * The result is a list of ReportDTO for one order fund id. An empty list is wrapped as is.
   */
  @GetMapping("/major/{orderFundId}")
  public RestResponse<List<ReportDTO>> getProductionByOrderFundId(
      @PathVariable("orderFundId") Long orderFundId) {
    List<ReportDTO> productions = majorProductionService.getProductionByOrderFundId(orderFundId);
    return RestResponse.data(productions);
  }


  /**
   * Takes a JSON array of OrderReportDTO and returns the list the service produces from it.
   */
  @PostMapping("/report/major")
  public RestResponse<List<OrderReportDTO>> getOrderReport(
      @RequestBody List<OrderReportDTO> claimOrders) {
    List<OrderReportDTO> list = majorProductionService.getOrderReport(claimOrders);
    return RestResponse.data(list);
  }


  /**
   * Batch form that takes a whole list of OrderReportDTO. The single-object form is /major/allot.
   */
  @PostMapping("/allotRealAmount/major")
  public RestResponse<Boolean> allotRealAmount(@RequestBody List<OrderReportDTO> claimOrders) {
    Boolean ret = majorProductionService.allotRealAmount(claimOrders);
    return RestResponse.data(ret);
  }


  /**
   * Single-object form taking one OrderReportDTO. Like the batch form, it only relays the
   * service's Boolean.
   */
  @PostMapping("/major/allot")
  public RestResponse<Boolean> allotRealAmountToProduction(@RequestBody OrderReportDTO orderReportDTO) {
    Boolean ret = majorProductionService.allotRealAmountToProduction(orderReportDTO);
    return RestResponse.data(ret);
  }

}
