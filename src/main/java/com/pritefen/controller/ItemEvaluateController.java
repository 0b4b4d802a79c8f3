/*
 * Provides REST endpoints under itemEvaluate for item evaluations. It adds a lookup by item id
 * alongside the usual id-based CRUD and paging. The ItemEvaluate entity serves as the query
 * filter, the request body and the response type. Each handler forwards to IItemEvaluateService
 * and wraps the result with RestResponse.data, with no logic of its own.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemEvaluate;
import com.pritefen.service.IItemEvaluateService;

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
 * 项目评价表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemEvaluate")
public class ItemEvaluateController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemEvaluateController.class);

    /**
     * Injected by Spring; every endpoint below goes through this one service.
     */
    @Autowired
    private IItemEvaluateService itemEvaluateService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<ItemEvaluate>> page(ItemEvaluate itemEvaluate, Page page){
        // The entity doubles as the filter, bound from query parameters together with the Page
        // paging values.
        Page<ItemEvaluate> pages = itemEvaluateService.selectPage(page,itemEvaluate);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemEvaluate> detail(@PathVariable Long id){
        // Looks up by the evaluation's own id; see detailByItemId for lookup by the owning item.
        ItemEvaluate xItemEvaluate = itemEvaluateService.detail(id);
        return RestResponse.data(xItemEvaluate);
    }

    /**
     * 根据项目ID查询
     */
    @GetMapping("/itemId/{itemId}")
    public RestResponse<ItemEvaluate> detailByItemId(@PathVariable Long itemId){
        // Looks up by item id under a separate /itemId/ prefix, so it cannot collide with /{id}.
        // The single-object return type implies one evaluation per item, but how duplicates are
        // handled is up to the service.
        ItemEvaluate xItemEvaluate = itemEvaluateService.detailByItemId(itemId);
        return RestResponse.data(xItemEvaluate);
    }

    /**
     * 保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemEvaluate itemEvaluate){
        // The body is bound without @Valid, so any field checks rest with the service.
        Boolean ret = itemEvaluateService.add(itemEvaluate);
        return RestResponse.data(ret);
    }
    /**
     * 更新
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemEvaluate itemEvaluate){
        // Uses the same unvalidated entity body as save; the service decides which row to update.
        Boolean ret = itemEvaluateService.update(itemEvaluate);
        return RestResponse.data(ret);
    }

    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // The Boolean from the service is returned as data even when it is false.
        Boolean ret = itemEvaluateService.delete(id);
        return RestResponse.data(ret);
    }
}
