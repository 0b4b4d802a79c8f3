/*
 * Serves REST endpoints under itemBrokerageGeneral for brokerage overview rows, in the same shape
 * as the brokerage detail controller. The paged list, export and single-record read are annotated
 * @DataPermission and filter through BrokerageGeneralVO, while create, update and delete operate
 * on the entity. Export gathers the unpaged xList result and hands it to the inherited exportPlus
 * under the name 提成总览. One extra endpoint updates a record's marketer status by id through the
 * service.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemBrokerageGeneral;
import com.pritefen.service.IItemBrokerageGeneralService;
import com.pritefen.vo.BrokerageGeneralVO;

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
 * 提成总览(ItemBrokerageGeneral)表控制层
 */
@RestController
@RequestMapping("itemBrokerageGeneral")
public class ItemBrokerageGeneralController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(ItemBrokerageGeneralController.class);

    /**
     * Injected by Spring and shared by every handler; all results are wrapped by RestResponse.data
     * except the export.
     */
    @Autowired
    private IItemBrokerageGeneralService itemBrokerageGeneralService;

    /**
     * 分页查询所有数据
     *
     * @param brokerageGeneralVO 查询条件
     * @param page               分页对象
     * @return 所有数据
     */
    @DataPermission
    @GetMapping("")
    public RestResponse<Page<BrokerageGeneralVO>> page(BrokerageGeneralVO brokerageGeneralVO, Page page) {
        // The VO serves both as the filter bound from query parameters and as the row type of the
        // returned page.
        Page<BrokerageGeneralVO> pages = itemBrokerageGeneralService.selectPage(page, brokerageGeneralVO);
        return RestResponse.data(pages);
    }

    /**
     * 导出
     */
    @DataPermission
    @GetMapping("/export")
    public void exportData(BrokerageGeneralVO brokerageGeneralVO, HttpServletResponse response) throws IOException {
        // Unpaged, so the whole filtered set is loaded as one list before exportPlus writes it to
        // the response stream; a write failure propagates as IOException.
        List<BrokerageGeneralVO> list = itemBrokerageGeneralService.xList(brokerageGeneralVO);
        exportPlus(response, "提成总览", list, BrokerageGeneralVO.class);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @DataPermission
    @GetMapping("/{id}")
    public RestResponse<ItemBrokerageGeneral> detail(@PathVariable Long id,
            BrokerageGeneralVO brokerageGeneralVO) {
        // Narrowed by @DataPermission like page: a row outside the caller's scope reads as null.
        brokerageGeneralVO.setId(id);
        // The filtered xList call only decides whether to load; detail then fetches by id alone.
        // For example, id 7 plus a query parameter the row does not match gives an empty list, so
        // data is null and detail is not called. A visible row needs two queries.
        ItemBrokerageGeneral xItemBrokerageGeneral = itemBrokerageGeneralService.xList(brokerageGeneralVO).isEmpty()
                ? null : itemBrokerageGeneralService.detail(id);
        return RestResponse.data(xItemBrokerageGeneral);
    }

    /**
     * 新增
     *
     * @param itemBrokerageGeneral 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemBrokerageGeneral itemBrokerageGeneral) {
        // No validation and no @DataPermission here; the bound entity goes directly to add.
        Boolean ret = itemBrokerageGeneralService.add(itemBrokerageGeneral);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param itemBrokerageGeneral 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemBrokerageGeneral itemBrokerageGeneral) {
        // The body reaches update as bound, with no scope check on which record it targets.
        Boolean ret = itemBrokerageGeneralService.update(itemBrokerageGeneral);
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
        // Deletes by id with no @DataPermission, unlike the read handlers of this controller.
        Boolean ret = itemBrokerageGeneralService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 更新 营销节点状态 数据
     *
     * @param id              主键 id
     * @param marketerStatus  营销节点状态
     * @return 成功失败
     */
    @GetMapping("/marketer/status")
    public RestResponse<Boolean> updateMarketerStatus(Long id, Boolean marketerStatus) {
        // Both values come from query parameters on a GET request, not from a body. Since both are
        // wrapper types, a missing id or marketerStatus reaches the service as null rather than
        // failing binding.
        Boolean result = itemBrokerageGeneralService.updateMarketerStatus(id, marketerStatus);
        return RestResponse.data(result);
    }

}
