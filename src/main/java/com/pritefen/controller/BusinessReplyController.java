/*
 * Serves reply records under /businessReply through IBusinessReplyService, wrapping each service
 * result with RestResponse.data. The listing filters by the entity but returns BusinessReplyVO
 * rows. Creation calls the service's reply method instead of an add method. GET /notRead returns
 * an unread count for filter fields bound from query parameters.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.BusinessReply;
import com.pritefen.service.IBusinessReplyService;
import com.pritefen.vo.BusinessReplyVO;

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
 * 回复表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessReply")
public class BusinessReplyController extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(BusinessReplyController.class);

  @Autowired
  private IBusinessReplyService businessReplyService;

  /**
   * 回复表分页
   *
   * @param businessReply businessReply
   * @param page          page
   * @return
   */
  @GetMapping("")
  public RestResponse<Page<BusinessReplyVO>> page(BusinessReply businessReply, Page page) {
    // The filter is a BusinessReply bound from query parameters, while the returned page holds
    // BusinessReplyVO rows.
    Page<BusinessReplyVO> pages = businessReplyService.selectPage(page, businessReply);
    return RestResponse.data(pages);
  }

  /**
   * 获取回复表详情
   *
   * @param id id
   * @return
   */
  @GetMapping("/{id}")
  public RestResponse<BusinessReply> detail(@PathVariable Long id) {
    // The id must parse as a Long. The entity is returned, not the VO used in the listing.
    BusinessReply xBusinessReply = businessReplyService.detail(id);
    return RestResponse.data(xBusinessReply);
  }

  /**
   * 新增回复表
   *
   * @param businessReply businessReply
   * @return
   */
  @PostMapping("")
  public RestResponse<Boolean> save(@RequestBody BusinessReply businessReply) {
    // POST goes through reply rather than add, so creating a reply follows whatever that service
    // method does. Its Boolean is returned.
    Boolean ret = businessReplyService.reply(businessReply);
    return RestResponse.data(ret);
  }

  /**
   * 更新回复表
   *
   * @param businessReply businessReply
   * @return
   */
  @PutMapping("")
  public RestResponse<Boolean> update(@RequestBody BusinessReply businessReply) {
    // The update target is whatever the service picks out of the body, since the path has no id.
    Boolean ret = businessReplyService.update(businessReply);
    return RestResponse.data(ret);
  }

  /**
   * 删除回复表
   *
   * @param id id
   * @return
   */
  @DeleteMapping("/{id}")
  public RestResponse<Boolean> delete(@PathVariable Long id) {
    // The numeric id from the path is passed on, and the Boolean outcome is relayed.
    Boolean ret = businessReplyService.delete(id);
    return RestResponse.data(ret);
  }


  /**
   * 获取回复未读条数
   *
   * @param businessReply
   * @return
   */
  @GetMapping("/notRead")
  public RestResponse<Integer> getNotReadCount(BusinessReply businessReply) {
    // Filter fields come from query parameters bound onto a BusinessReply. The Integer count from
    // the service, possibly null, is returned as the data.
    Integer notReadCount = businessReplyService.getNotReadCount(businessReply);
    return RestResponse.data(notReadCount);
  }


}
