/*
 * Lists the claims recorded against one real fund: rows with that real_fund_id whose deleted flag
 * is false, oldest id first, read through the mapper's VO query.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.FinanceClaim;
import com.pritefen.mapper.FinanceClaimMapper;
import com.pritefen.service.IFinanceClaimService;
import com.pritefen.vo.FinanceClaimVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 回款认领服务实现
 */
@Service
public class FinanceClaimServiceImpl extends ServiceImpl<FinanceClaimMapper, FinanceClaim> implements IFinanceClaimService {

    @Override
    public List<FinanceClaimVO> getList(Long realFundId) {
        // The t alias has to match the table alias used in the mapper's selectVOList query.
        return baseMapper.selectVOList(Wrappers.<FinanceClaimVO>query()
                .eq("t.real_fund_id", realFundId).eq("t.deleted", false).orderByAsc("t.id"));
    }
}
