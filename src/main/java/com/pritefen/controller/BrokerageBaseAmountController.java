/*
 * Serves HTTP endpoints for salary base amounts under /brokerageBaseAmount. Each handler makes one
 * call to IBrokerageBaseAmountService and wraps the result with RestResponse.data. The controller
 * keeps no state and performs no checks of its own. GET on the root pages records, GET and DELETE
 * on /{id} address one record by numeric id, and POST and PUT take a JSON body.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.BrokerageBaseAmount;
import com.pritefen.service.IBrokerageBaseAmountService;
import com.pritefen.vo.BaseAmountVO;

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
 * 工资基数 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("brokerageBaseAmount")
public class BrokerageBaseAmountController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BrokerageBaseAmountController.class);

    @Autowired
    private IBrokerageBaseAmountService brokerageBaseAmountService;

    /**
     * 工资基数分页
     *
     * @param baseAmountVO baseAmountVO
     * @param page         page
     * @return
     */
    @GetMapping("")
    public RestResponse<Page<BaseAmountVO>> page(BaseAmountVO baseAmountVO, Page page) {
        // Query parameters are bound by name onto the MyBatis-Plus Page (for example
        // current=2&size=10) and onto the VO used as the filter. The returned page holds
        // BaseAmountVO rows rather than the entity.
        Page<BaseAmountVO> pages = brokerageBaseAmountService.selectPage(page, baseAmountVO);
        return RestResponse.data(pages);
    }

    /**
     * 获取工资基数详情
     *
     * @param id id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<BrokerageBaseAmount> detail(@PathVariable Long id) {
        // A non-numeric id fails conversion to Long, so Spring rejects the request before this
        // line runs. Whatever detail returns, null included, is wrapped unchanged.
        BrokerageBaseAmount xBrokerageBaseAmount = brokerageBaseAmountService.detail(id);
        return RestResponse.data(xBrokerageBaseAmount);
    }

    /**
     * 新增工资基数
     *
     * @param brokerageBaseAmount brokerageBaseAmount
     * @return
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody BrokerageBaseAmount brokerageBaseAmount) {
        // The service's Boolean is passed through as the data. A false result is not turned into
        // an error status here.
        Boolean ret = brokerageBaseAmountService.add(brokerageBaseAmount);
        return RestResponse.data(ret);
    }

    /**
     * 更新工资基数
     *
     * @param brokerageBaseAmount brokerageBaseAmount
     * @return
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody BrokerageBaseAmount brokerageBaseAmount) {
        // The mapping has no path variable, so which record changes is decided by the service from
        // the body alone.
        Boolean ret = brokerageBaseAmountService.update(brokerageBaseAmount);
        return RestResponse.data(ret);
    }

    /**
     * 删除工资基数
     *
     * @param id id
     * @return
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        // The id comes from the path and must parse as a Long. The service's Boolean is relayed as
        // is.
        Boolean ret = brokerageBaseAmountService.delete(id);
        return RestResponse.data(ret);
    }




}
