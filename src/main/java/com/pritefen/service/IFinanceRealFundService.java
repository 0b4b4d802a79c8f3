package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.FinanceRealFund;
import com.pritefen.vo.FinanceRealFundVO;

/**
 * 实际回款服务
 */
public interface IFinanceRealFundService extends IBaseService<FinanceRealFund> {

    /**
     * 回款分页，带客户名与已认领金额：按客户筛选，关键字匹配付款人或备注
     */
    Page<FinanceRealFundVO> selectPage(Page page, FinanceRealFund financeRealFund, String keyword);
}
