/*
 * Serves business-opportunity endpoints under /businessOpportunity by delegating each request to
 * IBusinessOpportunityService and wrapping the result with RestResponse.data. The paged listing
 * also takes a free-text keyword and carries a @DataPermission annotation. Create, update and
 * delete carry @OperLog titles. An extra PUT /changeManager endpoint accepts a DTO rather than the
 * entity and is tagged with @Transfer for the BUSINESS_OPPORTUNITY resource.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.annotation.Transfer;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.BusinessOpportunityDTO;
import com.pritefen.entity.BusinessOpportunity;
import com.pritefen.enums.BusinessResourceEnum;
import com.pritefen.service.IBusinessOpportunityService;
import com.pritefen.vo.BusinessOpportunityVO;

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
 * 商机表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessOpportunity")
public class BusinessOpportunityController extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(BusinessOpportunityController.class);

  @Autowired
  private IBusinessOpportunityService businessOpportunityService;

  /**
   * 商机表分页
   *
   * @param businessOpportunity businessOpportunity
   * @param page                page
   * @return
   */
  @DataPermission(teamData = true, postChild = false, ignoreDepartment = "总经办")
  @GetMapping("")
  public RestResponse<Page<BusinessOpportunityVO>> page(BusinessOpportunityVO businessOpportunity,
      Page page, String keyword) {
    // keyword arrives as its own request parameter and is passed as a separate argument, apart
    // from the VO fields bound as filters. The @DataPermission values on this handler are teamData
    // true, postChild false, and 总经办 as ignoreDepartment.
    Page<BusinessOpportunityVO> pages = businessOpportunityService
        .selectPage(page, businessOpportunity, keyword);
    return RestResponse.data(pages);
  }

  /**
   * 获取商机表详情
   *
   * @param id id
   * @return
   */
  @GetMapping("/{id}")
  public RestResponse<BusinessOpportunity> detail(@PathVariable Long id) {
    // The id must parse as a Long. The entity, not the VO used by the listing, is returned.
    BusinessOpportunity xBusinessOpportunity = businessOpportunityService.detail(id);
    return RestResponse.data(xBusinessOpportunity);
  }

  /**
   * 新增商机表
   *
   * @param businessOpportunity businessOpportunity
   * @return
   */
  @OperLog(title = "新增商机")
  @PostMapping("")
  public RestResponse<Boolean> save(@RequestBody BusinessOpportunity businessOpportunity) {
    // The body is passed straight to add, and the service's Boolean is wrapped. The @OperLog title
    // marks this call as 新增商机.
    Boolean ret = businessOpportunityService.add(businessOpportunity);
    return RestResponse.data(ret);
  }

  /**
   * 更新商机表
   *
   * @param businessOpportunity businessOpportunity
   * @return
   */
  @OperLog(title = "更新商机")
  @PutMapping("")
  public RestResponse<Boolean> update(@RequestBody BusinessOpportunity businessOpportunity) {
    // The update target is identified from the body, since the mapping has no path variable.
    Boolean ret = businessOpportunityService.update(businessOpportunity);
    return RestResponse.data(ret);
  }

  /**
   * 删除商机表
   *
   * @param id id
   * @return
   */
  @OperLog(title = "删除商机")
  @DeleteMapping("/{id}")
  public RestResponse<Boolean> delete(@PathVariable Long id) {
    // The numeric path id goes straight to the service, and the Boolean result is relayed.
    Boolean ret = businessOpportunityService.delete(id);
    return RestResponse.data(ret);
  }


  /**
   * 更新客户经理
   *
   * @param opportunity
   * @return
   */
  @Transfer(resourceEnum = BusinessResourceEnum.BUSINESS_OPPORTUNITY)
  @OperLog(title = "更新客户经理")
  @PutMapping("/changeManager")
  public RestResponse<Boolean> changeManager(@RequestBody BusinessOpportunityDTO opportunity) {
    // The body binds to BusinessOpportunityDTO, not to the entity, and is handed to a dedicated
    // changeManager service method. The result is reported only through the Boolean data.
    Boolean result = businessOpportunityService.changeManager(opportunity);
    return RestResponse.data(result);
  }


}
