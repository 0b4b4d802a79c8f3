/*
 * Provides plain REST CRUD under itemStageUser for assigning people to item stages. Every handler
 * forwards its path id, query-bound entity or JSON body to IItemStageUserService and wraps the
 * return value with RestResponse.data. The ItemStageUser entity is the only type used for input
 * and output, and the controller adds no checks or conversion of its own.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemStageUser;
import com.pritefen.service.IItemStageUserService;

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
 * 项目阶段人员配置 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemStageUser")
public class ItemStageUserController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemStageUserController.class);

    /**
     * Spring-injected service behind every endpoint in this controller.
     */
    @Autowired
    private IItemStageUserService itemStageUserService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<ItemStageUser>> page(ItemStageUser itemStageUser, Page page){
        // The entity fields act as filters bound from query parameters, and Page carries the
        // paging values from the same query string.
        Page<ItemStageUser> pages = itemStageUserService.selectPage(page,itemStageUser);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemStageUser> detail(@PathVariable Long id){
        // The entity found for the path id is returned unchanged, with no check here for a missing
        // record.
        ItemStageUser xItemStageUser = itemStageUserService.detail(id);
        return RestResponse.data(xItemStageUser);
    }
    /**
     * 保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemStageUser itemStageUser){
        // The body is bound without @Valid, so validation, if any, happens in the service.
        Boolean ret = itemStageUserService.add(itemStageUser);
        return RestResponse.data(ret);
    }
    /**
     * 更新
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemStageUser itemStageUser){
        // Uses the same entity body as save; the service chooses the row to update from it.
        Boolean ret = itemStageUserService.update(itemStageUser);
        return RestResponse.data(ret);
    }
    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // A false result is still sent as ordinary data, not as an error status.
        Boolean ret = itemStageUserService.delete(id);
        return RestResponse.data(ret);
    }
}
