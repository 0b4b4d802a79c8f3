package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.FinanceRealFund;
import com.pritefen.vo.FinanceRealFundVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * FinanceRealFund Mapper
 */
public interface FinanceRealFundMapper extends BaseMapper<FinanceRealFund> {

    /**
     * 实际回款及客户名、已认领金额，分页
     */
    @Select("SELECT t.*, c.name AS customer_name, (SELECT IFNULL(SUM(fc.amount), 0) FROM finance_claim fc "
            + "WHERE fc.deleted = 0 AND fc.real_fund_id = t.id) AS claim_amount FROM finance_real_fund t "
            + "LEFT JOIN customer c ON c.id = t.customer_id ${ew.customSqlSegment}")
    Page<FinanceRealFundVO> selectVOPage(Page<FinanceRealFundVO> page, @Param(Constants.WRAPPER) Wrapper<FinanceRealFundVO> wrapper);
}
