/*
 * Serves item stages under itemStage. It handles paged and id-based CRUD, two per-item lists and a
 * department-scoped allocation view that returns stages grouped as nested lists. It also offers a
 * confirm endpoint that takes the stage id and overdue flag as query parameters. Create and update
 * take ItemStageVO rather than the entity, and all work is delegated to IItemStageService.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemStage;
import com.pritefen.service.IItemStageService;
import com.pritefen.vo.ItemStageVO;

import java.util.List;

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
 * 项目阶段主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemStage")
public class ItemStageController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemStageController.class);

    /**
     * Injected by Spring; it also supplies the base list method used with a query wrapper in
     * simpleAll.
     */
    @Autowired
    private IItemStageService itemStageService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<ItemStage>> page(ItemStage itemStage, Page page){
        // The ItemStage entity is both the filter bound from query parameters and the row type of
        // the page.
        Page<ItemStage> pages = itemStageService.selectPage(page,itemStage);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemStage> detail(@PathVariable Long id){
        // Returns the raw entity for the path id, not an ItemStageVO.
        ItemStage xItemStage = itemStageService.detail(id);
        return RestResponse.data(xItemStage);
    }
    /**
     * 保存
     */
    @OperLog(title = "新增项目阶段")
    @PostMapping("")
    public RestResponse<Long> save(@RequestBody @Valid ItemStageVO itemStageVO){
        // @Valid applies bean validation to the ItemStageVO before the service is called, and the
        // service's Long result is wrapped with success.
        Long ret = itemStageService.add(itemStageVO);
        return RestResponse.success(ret);
    }

    /**
     * 更新
     */
    @OperLog(title = "更新项目阶段列表")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemStageVO itemStageVO){
        // The update body has no @Valid, so constraints on ItemStageVO are checked on create but
        // not here.
        Boolean ret = itemStageService.update(itemStageVO);
        return RestResponse.data(ret);
    }

    /**
     * 删除
     */
    @OperLog(title = "删除项目阶段列表")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // Deletes by path id under its own @OperLog title.
        Boolean ret = itemStageService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/simpleAll/{itemId}")
    public RestResponse<List<ItemStage>> simpleAll(@PathVariable("itemId") Long itemId){
        // Selects only footerId and name for stages whose itemId equals the path value, so the
        // returned entities have every other field unset.
        LambdaQueryWrapper<ItemStage> lambdaQueryWrapper = new LambdaQueryWrapper<ItemStage>()
                .select(ItemStage::getFooterId,ItemStage::getName)
                .eq(ItemStage::getItemId, itemId);
        // Uses the base list call with the wrapper above; there is no paging and no other filter.
        List<ItemStage> list = itemStageService.list(lambdaQueryWrapper);
        return RestResponse.data(list);
    }
    /**
     * The literal /list prefix plus a segment routes here, while a bare /list goes to stageList.
     * Spring matches them by the number of path segments.
     */
    @GetMapping("/list/{itemId}")
    public RestResponse<List<ItemStageVO>> list(@PathVariable("itemId") Long itemId){
        // Unlike simpleAll, this asks the service for full ItemStageVO views of the item's stages.
        List<ItemStageVO> result = itemStageService.listByItemId(itemId);
        return RestResponse.data(result);
    }

    /**
     * 项目分配列表
     * @param itemStageVO  查询条件
     * @return  项目分配列表
     */
    @DataPermission(department = true,postChild = false,ignoreDepartment = {"总经办","市场部"},ignorePost = {"客户经理","客户经理-业务员"})
    @GetMapping("/list")
    public RestResponse<List<List<ItemStageVO>>> stageList(ItemStageVO itemStageVO) {
        // The annotation excludes the listed departments and posts from department scoping. The
        // service returns a list of lists, and how it groups the stages is decided there.
        List<List<ItemStageVO>> list = itemStageService.stageList(itemStageVO);
        return RestResponse.data(list);
    }

    /**
     * 阶段任务确认
     * @param stageId 阶段id
     * @param overdue 是否逾期
     * @return 确认结果
     */
    @GetMapping("/confirm")
    public RestResponse<Boolean> confirmation(Long stageId,Boolean overdue){
        // Both arguments are plain query parameters without @RequestParam, so Spring passes null
        // for either one when it is absent. The service must cope with a null stageId or overdue.
        Boolean result = itemStageService.confirmation(stageId,overdue);
        return RestResponse.data(result);
    }

}
