/*
 * Offers REST endpoints under itemBrokerageSequenceDetail for brokerage settlement detail rows.
 * The list, export and single-record reads carry @DataPermission and take
 * BrokerageSequenceDetailVO as their filter, like the other brokerage controllers. Create, update
 * and delete work on the ItemBrokerageSequenceDetail entity and carry no such annotation. Every
 * handler delegates to the injected service and wraps its result in RestResponse.data, except
 * export, which writes the unpaged list through the inherited exportPlus under the name 提成结算明细 and
 * returns nothing.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemBrokerageSequenceDetail;
import com.pritefen.service.IItemBrokerageSequenceDetailService;
import com.pritefen.vo.BrokerageSequenceDetailVO;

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
 * 提成结算明细(ItemBrokerageSequenceDetail)表控制层
 */
@RestController
@RequestMapping("itemBrokerageSequenceDetail")
public class ItemBrokerageSequenceDetailController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(ItemBrokerageSequenceDetailController.class);

    /**
     * Injected by Spring and used by every handler; exceptions from it are not caught in this
     * class.
     */
    @Autowired
    private IItemBrokerageSequenceDetailService itemBrokerageSequenceDetailService;

    /**
     * 分页查询所有数据
     *
     * @param brokerageSequenceDetailVO 查询条件
     * @param page                      分页对象
     * @return 所有数据
     */
    @DataPermission
    @GetMapping("")
    public RestResponse<Page<BrokerageSequenceDetailVO>> page(BrokerageSequenceDetailVO brokerageSequenceDetailVO, Page page) {
        // The filter VO and Page are bound from query parameters and passed through unchanged; the
        // page rows come back as VOs, not entities.
        Page<BrokerageSequenceDetailVO> pages = itemBrokerageSequenceDetailService.selectPage(page, brokerageSequenceDetailVO);
        return RestResponse.data(pages);
    }

    /**
     * 导出
     *
     * @param brokerageSequenceDetailVO 查询条件
     * @param response                  响应
     * @throws IOException 写出失败
     */
    @DataPermission
    @GetMapping("/export")
    public void exportData(BrokerageSequenceDetailVO brokerageSequenceDetailVO, HttpServletResponse response) throws IOException {
        // xList ignores paging, so the export contains every row the filter matches, held in one
        // list before exportPlus streams it into the response.
        List<BrokerageSequenceDetailVO> list = itemBrokerageSequenceDetailService.xList(brokerageSequenceDetailVO);
        exportPlus(response, "提成结算明细", list, BrokerageSequenceDetailVO.class);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @DataPermission
    @GetMapping("/{id}")
    public RestResponse<ItemBrokerageSequenceDetail> detail(@PathVariable Long id,
            BrokerageSequenceDetailVO brokerageSequenceDetailVO) {
        // Narrowed by @DataPermission like page: a row outside the caller's scope reads as null.
        brokerageSequenceDetailVO.setId(id);
        // The filtered xList must return at least one row before detail(id) runs, which costs two
        // queries for a visible row and one for a hidden row. Any extra query parameter binds into
        // the VO and tightens the check; for example, id 15 with a mismatched filter field returns
        // null data.
        ItemBrokerageSequenceDetail xItemBrokerageSequenceDetail =
                itemBrokerageSequenceDetailService.xList(brokerageSequenceDetailVO).isEmpty()
                        ? null : itemBrokerageSequenceDetailService.detail(id);
        // A null result is wrapped like any other, so the client cannot tell a row hidden by the
        // filter from one that does not exist.
        return RestResponse.data(xItemBrokerageSequenceDetail);
    }

    /**
     * 新增
     *
     * @param itemBrokerageSequenceDetail 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemBrokerageSequenceDetail itemBrokerageSequenceDetail) {
        // The entity is bound from the body without @Valid, so add receives it as sent.
        Boolean ret = itemBrokerageSequenceDetailService.add(itemBrokerageSequenceDetail);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param itemBrokerageSequenceDetail 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemBrokerageSequenceDetail itemBrokerageSequenceDetail) {
        // There is no @DataPermission on this write path, so the record updated depends only on
        // the body and the service.
        Boolean ret = itemBrokerageSequenceDetailService.update(itemBrokerageSequenceDetail);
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
        // The id is passed to delete directly; the Boolean reflects only the service's result.
        Boolean ret = itemBrokerageSequenceDetailService.delete(id);
        return RestResponse.data(ret);
    }

}
