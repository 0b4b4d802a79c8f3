/*
 * Exposes REST endpoints under financeClaim that pass each request to the injected claim service
 * and wrap whatever it returns with RestResponse.data; no logic of its own is added. Query-string
 * fields bind into a FinanceClaim that serves as the page filter. Request bodies bind to entities
 * for create and update, and the path id selects one record for detail, delete or the VO list.
 * Only create runs bean validation on its body.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.FinanceClaim;
import com.pritefen.service.IFinanceClaimService;
import com.pritefen.vo.FinanceClaimVO;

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
 * 理赔款登记(FinanceClaim)表控制层
 */
@RestController
@RequestMapping("financeClaim")
public class FinanceClaimController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(FinanceClaimController.class);

    /**
     * Injected by Spring and used by every handler, so a null result or a thrown exception from
     * the service reaches the caller without any handling here.
     */
    @Autowired
    private IFinanceClaimService financeClaimService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @GetMapping("")
    public RestResponse<Page<FinanceClaim>> page(FinanceClaim financeClaim, Page page) {
        // Spring binds both the filter entity and the Page from request parameters. Neither is
        // checked here, so paging bounds and filter handling are left to selectPage.
        Page<FinanceClaim> pages = financeClaimService.selectPage(page, financeClaim);
        return RestResponse.data(pages);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @GetMapping("/{id}")
    public RestResponse<FinanceClaim> detail(@PathVariable Long id) {
        FinanceClaim xFinanceClaim = financeClaimService.detail(id);
        return RestResponse.data(xFinanceClaim);
    }

    /**
     * 新增
     *
     * @param financeClaim 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody @Valid FinanceClaim financeClaim) {
        // @Valid makes Spring reject a body that breaks the entity's constraints before add is
        // called.
        Boolean ret = financeClaimService.add(financeClaim);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param financeClaim 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody FinanceClaim financeClaim) {
        // There is no @Valid here, so any checks on the body happen only inside update.
        Boolean ret = financeClaimService.update(financeClaim);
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
        Boolean ret = financeClaimService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 查询理赔款列表
     */
    @GetMapping("/list/{id}")
    public RestResponse<List<FinanceClaimVO>> getList(@PathVariable Long id){
        // The path id goes straight to getList, and the response is a list of FinanceClaimVO
        // rather than entities.
        List<FinanceClaimVO> list = financeClaimService.getList(id);
        return RestResponse.data(list);
    }

}
