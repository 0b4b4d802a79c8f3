/*
 * Maps create, read, update, delete and paged-list requests for attachment records under
 * /businessAttachment onto IBusinessAttachmentService. Each method follows the same path: Spring
 * binds the input, one service method runs, and its return value is wrapped by RestResponse.data.
 * The controller has no shared state besides the injected service.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.BusinessAttachment;
import com.pritefen.service.IBusinessAttachmentService;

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
 * 附件表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessAttachment")
public class BusinessAttachmentController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BusinessAttachmentController.class);

    @Autowired
    private IBusinessAttachmentService businessAttachmentService;

    /**
     * 附件表分页
     *
     * @param businessAttachment businessAttachment
     * @param page               page
     * @return
     */
    @GetMapping("")
    public RestResponse<Page<BusinessAttachment>> page(BusinessAttachment businessAttachment, Page page) {
        // Page fields and BusinessAttachment filter fields are both filled from the same set of
        // query parameters by name. A parameter matching a name in both would be bound to both
        // objects.
        Page<BusinessAttachment> pages = businessAttachmentService.selectPage(page, businessAttachment);
        return RestResponse.data(pages);
    }

    /**
     * 获取附件表详情
     *
     * @param id id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<BusinessAttachment> detail(@PathVariable Long id) {
        // Lookup is by numeric id from the path. A null result from the service is wrapped and
        // returned as is.
        BusinessAttachment xBusinessAttachment = businessAttachmentService.detail(id);
        return RestResponse.data(xBusinessAttachment);
    }

    /**
     * 新增附件表
     *
     * @param businessAttachment businessAttachment
     * @return
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody BusinessAttachment businessAttachment) {
        // The JSON body becomes the attachment passed to add. No bean validation is declared, so
        // any field checks happen in the service.
        Boolean ret = businessAttachmentService.add(businessAttachment);
        return RestResponse.data(ret);
    }

    /**
     * 更新附件表
     *
     * @param businessAttachment businessAttachment
     * @return
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody BusinessAttachment businessAttachment) {
        // PUT carries no path id, so the record to change is identified from the body by the
        // service.
        Boolean ret = businessAttachmentService.update(businessAttachment);
        return RestResponse.data(ret);
    }

    /**
     * 删除附件表
     *
     * @param id id
     * @return
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // The delete outcome is reported only through the Boolean data. The HTTP status is not
        // changed here.
        Boolean ret = businessAttachmentService.delete(id);
        return RestResponse.data(ret);
    }




}
