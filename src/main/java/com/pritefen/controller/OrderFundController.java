/*
 * Offers create, read, update and delete endpoints for order fund records under the orderFund
 * path: paged search, detail, create, update and delete by id. Each handler is one call to
 * IOrderFundService followed by RestResponse.data, so paging, checks and storage all sit in the
 * service. No handler here carries @OperLog or catches exceptions.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.OrderFund;
import com.pritefen.service.IOrderFundService;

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
 * 订单账户流水表  前端控制器
 * </p>
 */
@RestController
@RequestMapping("orderFund")
public class OrderFundController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(OrderFundController.class);

    @Autowired
    private IOrderFundService orderFundService;

    /**
     * 分页查询订单账户流水表表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<OrderFund>> page(OrderFund orderFund, Page page) {
        // OrderFund and Page are bound from query parameters, OrderFund acting as the filter for
        // the paged search.
        Page<OrderFund> pages = orderFundService.selectPage(page, orderFund);
        return RestResponse.data(pages);
    }

    /**
     * 查询订单账户流水表详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<OrderFund> detail(@PathVariable Long id) {
        // The id comes from the URL path; the service result is wrapped as returned.
        OrderFund xOrderFund = orderFundService.detail(id);
        return RestResponse.data(xOrderFund);
    }

    /**
     * 新增订单账户流水表
     */
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody OrderFund orderFund) {
        // The record comes from the JSON body and the Boolean from add is returned as is.
        Boolean ret = orderFundService.add(orderFund);
        return RestResponse.data(ret);
    }

    /**
     * 更新订单账户流水表
     */
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody OrderFund orderFund) {
        // Update also takes the full record from the body; how the row to change is found is left
        // to the service.
        Boolean ret = orderFundService.update(orderFund);
        return RestResponse.data(ret);
    }

	/**
     * 删除订单账户流水表
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // The id from the path goes straight to delete, and its Boolean result becomes the
        // response data.
        Boolean ret = orderFundService.delete(id);
        return RestResponse.data(ret);
    }
}
