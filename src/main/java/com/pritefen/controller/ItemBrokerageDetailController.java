/*
 * Exposes REST endpoints under itemBrokerageDetail for brokerage detail rows. The page, export and
 * detail handlers carry @DataPermission and filter through BrokerageDetailVO. Create, update and
 * delete take the entity or an id and carry no such annotation. Export loads the whole filtered
 * list through xList and writes it with the inherited exportPlus under the name 提成明细. Detail
 * reuses that same xList filter as a check before loading by id.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemBrokerageDetail;
import com.pritefen.service.IItemBrokerageDetailService;
import com.pritefen.vo.BrokerageDetailVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
 * 提成明细(ItemBrokerageDetail)表控制层
 */
@RestController
@RequestMapping("itemBrokerageDetail")
public class ItemBrokerageDetailController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(ItemBrokerageDetailController.class);

    /**
     * Injected by Spring; the read handlers call selectPage, xList and detail on it, and the write
     * handlers call add, update and delete.
     */
    @Autowired
    private IItemBrokerageDetailService itemBrokerageDetailService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @DataPermission
    @GetMapping("")
    public RestResponse<Page<BrokerageDetailVO>> page(BrokerageDetailVO itemBrokerageDetailVO, Page page) {
        // The VO is both the filter bound from query parameters and the row type returned, so
        // filter fields and output columns share one class.
        Page<BrokerageDetailVO> pages = itemBrokerageDetailService.selectPage(page, itemBrokerageDetailVO);
        return RestResponse.data(pages);
    }

    /**
     * 导出
     *
     * @param itemBrokerageDetailVO 查询条件
     * @param response              响应
     */
    @DataPermission
    @GetMapping("/export")
    public void exportData(BrokerageDetailVO itemBrokerageDetailVO, HttpServletResponse response) throws IOException {
        // xList is not paged, so every matching row is held in one list before exportPlus writes
        // it; a broad filter produces a large export.
        List<BrokerageDetailVO> list = itemBrokerageDetailService.xList(itemBrokerageDetailVO);
        // exportPlus writes directly to the response, which is why the method returns void and
        // declares IOException.
        exportPlus(response, "提成明细", list, BrokerageDetailVO.class);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @DataPermission
    @GetMapping("/{id}")
    public RestResponse<ItemBrokerageDetail> detail(@PathVariable Long id,
            BrokerageDetailVO itemBrokerageDetailVO) {
        // Narrowed by @DataPermission like page: a row outside the caller's scope reads as null.
        itemBrokerageDetailVO.setId(id);
        // Any other query parameters bind into the same VO, so they tighten the check too. For
        // example, id 42 with a filter field the row does not match gives an empty list and null
        // data, and detail is never called. A visible row costs two queries.
        ItemBrokerageDetail xItemBrokerageDetail = itemBrokerageDetailService.xList(itemBrokerageDetailVO).isEmpty()
                ? null : itemBrokerageDetailService.detail(id);
        return RestResponse.data(xItemBrokerageDetail);
    }

    /**
     * 新增
     *
     * @param itemBrokerageDetail 新增的数据
     * @return 成功失败
     */
    @Deprecated
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemBrokerageDetail itemBrokerageDetail) {
        // @Deprecated only affects Java callers; the POST mapping stays active and still calls
        // add.
        Boolean ret = itemBrokerageDetailService.add(itemBrokerageDetail);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param itemBrokerageDetail 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemBrokerageDetail itemBrokerageDetail) {
        // Unlike the read handlers, this carries no @DataPermission, and the body goes to update
        // without validation.
        Boolean ret = itemBrokerageDetailService.update(itemBrokerageDetail);
        return RestResponse.data(ret);
    }

    /**
     * 单个删除
     *
     * @param id 主键
     * @return 成功失败
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // No @DataPermission here; the id goes straight to the service's delete.
        Boolean ret = itemBrokerageDetailService.delete(id);
        return RestResponse.data(ret);
    }

}
