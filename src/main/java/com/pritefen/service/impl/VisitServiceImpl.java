/*
 * Queries visits as view objects: a page, a full list, or a single one by id. Page and list share
 * one condition builder, so both get the same filters and newest-first order.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.Visit;
import com.pritefen.mapper.VisitMapper;
import com.pritefen.service.IVisitService;
import com.pritefen.vo.VisitVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 拜访记录服务实现
 */
@Service
public class VisitServiceImpl extends ServiceImpl<VisitMapper, Visit> implements IVisitService {

    @Override
    public Page<VisitVO> selectPage(Page page, VisitVO visit, String keyword) {
        // Uses the same conditions as getList, split into pages.
        return baseMapper.selectVOPage(page, wrapper(visit, keyword));
    }

    @Override
    public VisitVO detail(Long id) {
        List<VisitVO> list = baseMapper.selectVOList(Wrappers.<VisitVO>query().eq("t.id", id).eq("t.deleted", false));
        // Null when no live visit has this id.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<VisitVO> getList(VisitVO visit, String keyword) {
        return baseMapper.selectVOList(wrapper(visit, keyword));
    }

    /**
     * visit must be non-null, while keyword is optional. A non-blank keyword matches t.content or
     * c.name as a substring, and and(...) wraps that OR in parentheses so it cannot loosen the
     * other conditions. With customerId=5 and keyword "x", the query becomes customer_id = 5 AND
     * (content LIKE %x% OR c.name LIKE %x%).
     */
    private static QueryWrapper<VisitVO> wrapper(VisitVO visit, String keyword) {
        return Wrappers.<VisitVO>query()
                .eq(visit.getCustomerId() != null, "t.customer_id", visit.getCustomerId())
                .eq(visit.getUserId() != null, "t.user_id", visit.getUserId())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("t.content", keyword).or().like("c.name", keyword))
                .in(CollectionUtils.isNotEmpty(visit.getUserIds()), "t.user_id", visit.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id");
    }
}
