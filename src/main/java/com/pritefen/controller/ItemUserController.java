/*
 * Serves item personnel assignments under itemUser. It provides id-based CRUD, paging, and a /user
 * query that returns ItemStageUserVO rows filtered by an ItemStageUserVO bound from query
 * parameters. Each handler forwards to IItemUserService and wraps the result in RestResponse.data.
 * The /user endpoint filters on a stage-user view type even though the controller's other
 * endpoints work on ItemUser.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemUser;
import com.pritefen.service.IItemUserService;
import com.pritefen.vo.ItemStageUserVO;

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

/**
 * <p>
 * 项目人员配置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemUser")
public class ItemUserController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemUserController.class);

    /**
     * Injected by Spring; all endpoints delegate to it.
     */
    @Autowired
    private IItemUserService itemUserService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<ItemUser>> page(ItemUser itemUser, Page page){
        // Binds the ItemUser filter and the Page paging values from query parameters.
        Page<ItemUser> pages = itemUserService.selectPage(page,itemUser);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemUser> detail(@PathVariable Long id){
        // The entity for the path id is passed through without a null check.
        ItemUser xItemUser = itemUserService.detail(id);
        return RestResponse.data(xItemUser);
    }
    /**
     * 保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemUser itemUser){
        // The JSON body becomes an ItemUser with no @Valid, so field rules rest with the service.
        Boolean ret = itemUserService.add(itemUser);
        return RestResponse.data(ret);
    }
    /**
     * 更新
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemUser itemUser){
        // Uses the same body binding as save; the service decides which record changes.
        Boolean ret = itemUserService.update(itemUser);
        return RestResponse.data(ret);
    }
    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // The service's Boolean, true or false, is returned as the payload.
        Boolean ret = itemUserService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/user")
    public RestResponse<List<ItemStageUserVO>> userList(ItemStageUserVO itemStageUserVO){
        // Returns a full unpaged list, so its size depends only on how the service applies the
        // bound filter.
        List<ItemStageUserVO> list = itemUserService.userList(itemStageUserVO);
        return RestResponse.data(list);
    }
}
