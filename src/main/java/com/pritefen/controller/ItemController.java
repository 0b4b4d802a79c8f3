/*
 * Serves the item resource. It offers performance listings at three scopes (department-wide, team
 * and the caller's own), Excel-style exports for the first two, and CRUD, a name pull-down,
 * statistics, manager change and state change. Scope for the wide and team views is declared
 * through @DataPermission attributes rather than computed here. The personal view instead builds
 * the user filter in the controller from LoginContext. Every path ends in the injected
 * IItemService, and list results are wrapped in RestResponse or written to the servlet response
 * for exports.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.annotation.Transfer;
import com.pritefen.common.BaseEntity;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.ItemDTO;
import com.pritefen.dto.ItemStateUpdateDTO;
import com.pritefen.entity.Item;
import com.pritefen.enums.BusinessResourceEnum;
import com.pritefen.service.IItemService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.ItemStatVO;
import com.pritefen.vo.ItemVO;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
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
 * 项目主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("item")
public class ItemController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemController.class);

    /**
     * The single service used by all handlers, including the list call inherited from its base
     * interface in simpleAll.
     */
    @Autowired
    private IItemService itemService;

    /**
     * 业绩分页
     */
    @DataPermission(department = true,postChild = false,ignoreDepartment = "总经办")
    @GetMapping("")
    public RestResponse<Page<ItemVO>> page(ItemDTO item,Page page){
        // Department-scoped listing: the DataPermission attributes here match those on /export, so
        // the paged view and its export are declared with the same scope. Paging comes from query
        // parameters.
        Page<ItemVO> pages = itemService.xSelectPage(page,item);
        return RestResponse.data(pages);
    }

    /**
     * 业绩导出
     */
    @DataPermission(department = true,postChild = false,ignoreDepartment = "总经办")
    @GetMapping("/export")
    public void exportData(ItemDTO item, HttpServletResponse response) throws IOException {
        // Uses xList, not the paged query, so the export has no page limit and covers every row
        // the filter and permission scope allow.
        List<ItemVO> list = itemService.xList(item);
        // exportPlus is inherited from BaseController and writes to the servlet response. That is
        // why this method returns void instead of a RestResponse.
        exportPlus(response, "项目列表", list, ItemVO.class);
    }

    /**
     * 业绩(团队)
     */
    @DataPermission(teamData = true,postChild = false,ignoreDepartment = "总经办")
    @GetMapping("/mine")
    public RestResponse<Page<ItemVO>> xPage(ItemDTO item, Page page){
        // Team scope is set by teamData = true. This handler shares selectPage with /me, which
        // differs only in how userIds is filled.
        Page<ItemVO> pages = itemService.selectPage(page,item);
        return RestResponse.data(pages);
    }

    /**
     * 业绩导出(团队)
     */
    @DataPermission(teamData = true,postChild = false)
    @GetMapping("/mine/export")
    public void exportDataMine(ItemDTO item, HttpServletResponse response) throws IOException {
        // The annotation on this team export has no ignoreDepartment attribute, unlike /mine, and
        // the rows come from xMineList rather than the paged selectPage.
        List<ItemVO> list = itemService.xMineList(item);
        exportPlus(response, "项目列表", list, ItemVO.class);
    }

    /**
     * 业绩(个人)
     */
    @GetMapping("/me")
    public RestResponse<Page<ItemVO>> xxPage(ItemDTO item,Page page){
        // Builds a one-element set from the logged-in user's id. For example, user 42 yields {42}.
        HashSet<Long> userIds = new HashSet<>();
        userIds.add(LoginContext.getUserId());
        // Overwrites any userIds the caller sent in the query, so /me can only list the caller's
        // own records whatever parameters are supplied.
        item.setUserIds(userIds);
        // Reuses the team query with the forced user set, so the personal and team views return
        // the same row shape.
        Page<ItemVO> pages = itemService.selectPage(page,item);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemVO> detail(@PathVariable Long id){
        // Returns the service's ItemVO view for the path id, not the raw Item entity.
        ItemVO itemVO = itemService.detail(id);
        return RestResponse.data(itemVO);
    }
    /**
     * 保存
     */
    @OperLog(title = "新增项目")
    @PostMapping("")
    public RestResponse<Long> save(@RequestBody ItemDTO itemDTO){
        // The service returns a Long, presumably the new item's id, and it is wrapped with
        // RestResponse.success instead of data, unlike the Boolean results elsewhere.
        Long ret = itemService.add(itemDTO);
        return RestResponse.success(ret);
    }

    /**
     * 更新
     */
    @OperLog(title = "更新项目")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemDTO itemDTO){
        // Takes the same ItemDTO shape as save; the call is recorded through @OperLog with its own
        // title.
        Boolean ret = itemService.update(itemDTO);
        return RestResponse.data(ret);
    }

    /**
     * 删除
     */
    @OperLog(title = "删除项目")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // Deletes by path id under its own @OperLog title; a false outcome is still returned as
        // data.
        Boolean ret = itemService.delete(id);
        return RestResponse.data(ret);
    }


    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll(){
        // Selects only the id and name columns and excludes rows whose deleted flag is true, so
        // every other Item field stays unset in the result.
        LambdaQueryWrapper<Item> lambdaQueryWrapper = new LambdaQueryWrapper<Item>()
                .select(BaseEntity::getId,Item::getName)
                .eq(BaseEntity::getDeleted, false);
        // list comes from the service's base interface and applies the wrapper as built, with no
        // paging, so every non-deleted item is returned.
        List<Item> list = itemService.list(lambdaQueryWrapper);
        // Copies each partial Item into a PullDownModel, so only the id and name selected above
        // can carry values.
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 统计
     */
    @GetMapping("/stat")
    public RestResponse<ItemStatVO> stat(){
        // Takes no filter; the statistics come entirely from the service.
        ItemStatVO bo = itemService.stat();
        return RestResponse.data(bo);
    }


    /**
     * 修改客户经理
     */
    @Transfer(resourceEnum = BusinessResourceEnum.ITEM)
    @OperLog(title = "更新客户经理")
    @PutMapping("/changeManager")
    public RestResponse<Boolean> changeManager(@RequestBody ItemDTO itemDTO){
        // Besides @OperLog, the call is marked @Transfer with BusinessResourceEnum.ITEM. The
        // service receives the whole ItemDTO, and its Boolean becomes the payload.
        Boolean result = itemService.changeManager(itemDTO);
        return RestResponse.data(result);
    }

    /**
     * 项目状态调整
     * @param updateDTO 项目状态修改参数
     * @return 修改结果
     */
    @PutMapping("/updateState")
    public RestResponse<Boolean> updateState(@RequestBody @Valid ItemStateUpdateDTO updateDTO) {
        // @Valid makes Spring run bean validation on ItemStateUpdateDTO before this body executes.
        // An invalid body is rejected with an exception and never reaches the service.
        Boolean result = itemService.updateState(updateDTO);
        return RestResponse.data(result);
    }
}
