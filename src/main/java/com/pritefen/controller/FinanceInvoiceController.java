/*
 * Maps REST endpoints under financeInvoice that pass each request to the invoice service and
 * return its result wrapped by RestResponse.data. Besides page, detail, create, update and delete,
 * it lists the invoices for a fund id and voids one invoice by id. The page endpoint takes a
 * free-text keyword alongside the filter entity, and selectPage decides how the two combine.
 * Voiding is reached with a GET request rather than PUT or DELETE.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.FinanceInvoice;
import com.pritefen.service.IFinanceInvoiceService;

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
 * 所有票据登记(FinanceInvoice)表控制层
 */
@RestController
@RequestMapping("financeInvoice")
public class FinanceInvoiceController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(FinanceInvoiceController.class);

    /**
     * Injected by Spring and used by every handler, so null results and exceptions from the
     * service reach the caller unchanged.
     */
    @Autowired
    private IFinanceInvoiceService financeInvoiceService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @GetMapping("")
    public RestResponse<Page<FinanceInvoice>> page(FinanceInvoice financeInvoice, Page page, String keyword) {
        // keyword is an optional query parameter. When it is absent, Spring binds null and
        // selectPage receives null.
        Page<FinanceInvoice> pages = financeInvoiceService.selectPage(page, financeInvoice, keyword);
        return RestResponse.data(pages);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @GetMapping("/{id}")
    public RestResponse<FinanceInvoice> detail(@PathVariable Long id) {
        FinanceInvoice xFinanceInvoice = financeInvoiceService.detail(id);
        return RestResponse.data(xFinanceInvoice);
    }

    /**
     * 新增
     *
     * @param financeInvoice 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody FinanceInvoice financeInvoice) {
        // There is no @Valid here, unlike claim creation, so the body reaches add without bean
        // validation.
        Boolean ret = financeInvoiceService.add(financeInvoice);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param financeInvoice 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody FinanceInvoice financeInvoice) {
        Boolean ret = financeInvoiceService.update(financeInvoice);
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
        Boolean ret = financeInvoiceService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 查询资金票据列表
     *
     * @param id 资金编号
     * @return 资金票据列表
     */
    @GetMapping("/fund/{id}")
    public RestResponse<List<FinanceInvoice>> getList(@PathVariable("id") Long id) {
        // The path id here is a fund id, not an invoice id, so the same number can mean different
        // records on /{id} and /fund/{id}.
        List<FinanceInvoice> result = financeInvoiceService.getList(id);
        return RestResponse.data(result);
    }

    /**
     * 作废票据项
     *
     * @param id 票据编号
     * @return 操作结果
     */
    @GetMapping("/cancellation/{id}")
    public RestResponse<Boolean> cancellation(@PathVariable("id") Long id) {
        // Because this is a GET mapping, any repeated request to the URL calls cancellation again.
        // The Boolean passed back is whatever the service returns.
        Boolean ret = financeInvoiceService.cancellation(id);
        return RestResponse.data(ret);
    }

}
