package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.FinanceInvoice;

import java.util.List;

/**
 * 票据服务
 */
public interface IFinanceInvoiceService extends IBaseService<FinanceInvoice> {

    /**
     * 票据分页：筛选对象的非空字段为相等条件，关键字匹配票据号
     */
    Page<FinanceInvoice> selectPage(Page page, FinanceInvoice financeInvoice, String keyword);

    /**
     * 某笔回款的票据
     */
    List<FinanceInvoice> getList(Long fundId);

    /**
     * 作废票据
     */
    Boolean cancellation(Long id);
}
