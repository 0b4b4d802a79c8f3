/*
 * Exposes resource transfer records under resourceTransfer: paged listing, detail, create, update,
 * delete and a history query. Writes and paging use the ResourceTransfer entity, while detail and
 * history return ResourceTransferVO, so the read shape differs from what is written. Every handler
 * forwards to IResourceTransferService and wraps the result with RestResponse.data.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ResourceTransfer;
import com.pritefen.service.IResourceTransferService;
import com.pritefen.vo.ResourceTransferVO;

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
@RequestMapping("resourceTransfer")
public class ResourceTransferController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ResourceTransferController.class);
    @Autowired
    private IResourceTransferService resourceTransferService;

    @GetMapping("")
    public RestResponse<Page<ResourceTransfer>> page(ResourceTransfer resourceTransfer, Page page) {
        Page<ResourceTransfer> pages = resourceTransferService.selectPage(page, resourceTransfer);
        return RestResponse.data(pages);
    }

    /**
     * Returns a ResourceTransferVO, not the entity type that the page endpoint lists.
     */
    @GetMapping("/{id}")
    public RestResponse<ResourceTransferVO> detail(@PathVariable Long id) {
        ResourceTransferVO xResourceTransfer = resourceTransferService.detail(id);
        return RestResponse.data(xResourceTransfer);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ResourceTransfer resourceTransfer) {
        Boolean ret = resourceTransferService.add(resourceTransfer);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ResourceTransfer resourceTransfer) {
        Boolean ret = resourceTransferService.update(resourceTransfer);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = resourceTransferService.delete(id);
        return RestResponse.data(ret);
    }
    /**
     * Neither parameter is annotated, so Spring binds both as optional query parameters, and a
     * missing one reaches the service as null. Example: /history?resourceType=x&resourceId=5
     * passes "x" and 5L.
     */
    @GetMapping("/history")
    public RestResponse<List<ResourceTransferVO>> transferHistory(String resourceType, Long resourceId) {

        List<ResourceTransferVO> list = this.resourceTransferService.transferHistory(resourceType, resourceId);

        return RestResponse.data(list);
    }
}
