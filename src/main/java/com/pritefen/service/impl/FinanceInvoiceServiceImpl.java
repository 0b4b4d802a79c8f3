/*
 * Keeps invoice records: it pages and lists them, creates them with a default state, edits them
 * without touching state, and voids them with a single-column update. Within this class, state is
 * written only by add and cancellation.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.FinanceInvoice;
import com.pritefen.enums.InvoiceStateEnum;
import com.pritefen.mapper.FinanceInvoiceMapper;
import com.pritefen.service.IFinanceInvoiceService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 票据服务实现：新票据为正常，只有作废改变状态
 */
@Service
public class FinanceInvoiceServiceImpl extends ServiceImpl<FinanceInvoiceMapper, FinanceInvoice>
        implements IFinanceInvoiceService {

    @Override
    public Page<FinanceInvoice> selectPage(Page page, FinanceInvoice financeInvoice, String keyword) {
        // Each non-null field of the financeInvoice probe becomes an equality condition. A
        // non-blank keyword adds invoice_no LIKE '%keyword%', so keyword 0012 matches any number
        // that contains 0012.
        return page(page, new QueryWrapper<>(financeInvoice)
                .like(StringUtils.isNotBlank(keyword), "invoice_no", keyword).orderByDesc("id"));
    }

    @Override
    public Boolean add(FinanceInvoice financeInvoice) {
        if (financeInvoice.getState() == null) {
            financeInvoice.setState(InvoiceStateEnum.NORMAL);
        }
        return save(financeInvoice);
    }

    /**
     * 状态不随修改写入，作废的票据保持作废
     */
    @Override
    public Boolean update(FinanceInvoice financeInvoice) {
        // Nulling state keeps it out of the UPDATE under MyBatis-Plus's default not-null field
        // strategy, so an edit cannot change a voided invoice back to normal.
        financeInvoice.setState(null);
        return updateById(financeInvoice);
    }

    @Override
    public List<FinanceInvoice> getList(Long fundId) {
        return list(Wrappers.<FinanceInvoice>lambdaQuery().eq(FinanceInvoice::getFundId, fundId).orderByAsc(FinanceInvoice::getId));
    }

    @Override
    public Boolean cancellation(Long id) {
        // Returns false when no row has this id, because the update then touches no rows.
        return lambdaUpdate().set(FinanceInvoice::getState, InvoiceStateEnum.VOID).eq(FinanceInvoice::getId, id).update();
    }
}
