/*
 * Pages real fund receipts, filtered by customer, exact fund date and a free-text keyword, and
 * always excludes rows flagged deleted, newest id first.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.FinanceRealFund;
import com.pritefen.mapper.FinanceRealFundMapper;
import com.pritefen.service.IFinanceRealFundService;
import com.pritefen.vo.FinanceRealFundVO;

import org.springframework.stereotype.Service;

/**
 * 实际回款服务实现
 */
@Service
public class FinanceRealFundServiceImpl extends ServiceImpl<FinanceRealFundMapper, FinanceRealFund>
        implements IFinanceRealFundService {

    @Override
    public Page<FinanceRealFundVO> selectPage(Page page, FinanceRealFund financeRealFund, String keyword) {
        // and(...) puts the keyword's OR inside its own parentheses. So customerId 5 with keyword
        // abc gives customer_id = 5 AND (payer LIKE '%abc%' OR remark LIKE '%abc%') AND deleted =
        // false, and the OR cannot escape the other filters.
        return baseMapper.selectVOPage(page, Wrappers.<FinanceRealFundVO>query()
                .eq(financeRealFund.getCustomerId() != null, "t.customer_id", financeRealFund.getCustomerId())
                .eq(financeRealFund.getFundDate() != null, "t.fund_date", financeRealFund.getFundDate())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("t.payer", keyword).or().like("t.remark", keyword))
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }
}
