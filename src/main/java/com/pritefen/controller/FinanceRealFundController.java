/*
 * Provides REST endpoints under financeRealFund, each delegating to the real-fund service and
 * wrapping the result in RestResponse.data. Paging returns FinanceRealFundVO rows instead of
 * entities and takes a keyword in addition to the filter entity. Detail, create, update and delete
 * work on the FinanceRealFund entity by id or by request body. No handler validates its input, so
 * all checks belong to the service.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.FinanceRealFund;
import com.pritefen.service.IFinanceRealFundService;
import com.pritefen.vo.FinanceRealFundVO;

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
 * 实际回款(FinanceRealFund)表控制层
 */
@RestController
@RequestMapping("financeRealFund")
public class FinanceRealFundController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(FinanceRealFundController.class);

    /**
     * Injected by Spring and used by every handler, so results and exceptions from the service
     * pass through unchanged.
     */
    @Autowired
    private IFinanceRealFundService financeRealFundService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @GetMapping("")
    public RestResponse<Page<FinanceRealFundVO>> page(FinanceRealFund financeRealFund, Page page, String keyword) {
        // The filter entity, Page and keyword are all bound from query parameters. A missing
        // keyword arrives as null, and page size is not bounded here.
        Page<FinanceRealFundVO> pages = financeRealFundService.selectPage(page, financeRealFund, keyword);
        return RestResponse.data(pages);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @GetMapping("/{id}")
    public RestResponse<FinanceRealFund> detail(@PathVariable Long id) {
        // The single-record view returns the entity type while page returns the VO type, so the
        // two responses need not have the same shape.
        FinanceRealFund xFinanceRealFund = financeRealFundService.detail(id);
        return RestResponse.data(xFinanceRealFund);
    }

    /**
     * 新增
     *
     * @param financeRealFund 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody FinanceRealFund financeRealFund) {
        // The body is not validated here, so add must handle incomplete input.
        Boolean ret = financeRealFundService.add(financeRealFund);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param financeRealFund 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody FinanceRealFund financeRealFund) {
        // update receives the bound body as is; no validation runs before the call.
        Boolean ret = financeRealFundService.update(financeRealFund);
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
        Boolean ret = financeRealFundService.delete(id);
        return RestResponse.data(ret);
    }

}
