/*
 * Pages salary base amount records through the mapper's own VO query, filtering by user and month
 * only when they are given.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BrokerageBaseAmount;
import com.pritefen.mapper.BrokerageBaseAmountMapper;
import com.pritefen.service.IBrokerageBaseAmountService;
import com.pritefen.vo.BaseAmountVO;

import org.springframework.stereotype.Service;

/**
 * 工资基数服务实现
 */
@Service
public class BrokerageBaseAmountServiceImpl extends ServiceImpl<BrokerageBaseAmountMapper, BrokerageBaseAmount>
        implements IBrokerageBaseAmountService {

    @Override
    public Page<BaseAmountVO> selectPage(Page page, BrokerageBaseAmount filter) {
        // Column names use the alias t, so the mapper SQL must alias the base table as t. A blank
        // month is ignored: userId 5 with month "" gives only user_id = 5 and deleted = false.
        // Newest ids come first.
        return baseMapper.selectVOPage(page, Wrappers.<BaseAmountVO>query()
                .eq(filter.getUserId() != null, "t.user_id", filter.getUserId())
                .eq(StringUtils.isNotBlank(filter.getMonth()), "t.month", filter.getMonth())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }
}
