package com.pritefen.service;

import com.pritefen.entity.FinanceClaim;
import com.pritefen.vo.FinanceClaimVO;

import java.util.List;

/**
 * 回款认领服务
 */
public interface IFinanceClaimService extends IBaseService<FinanceClaim> {

    /**
     * 某笔实际回款的认领，带订单名与认领人名
     */
    List<FinanceClaimVO> getList(Long realFundId);
}
