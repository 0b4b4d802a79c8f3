/*
 * Serves technician commission deductions. It provides a filtered, newest-first page of undeleted
 * deduction rows, and an overall statistic taken directly from the mapper's selectStat query.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemBrokerageTechnicistDeduction;
import com.pritefen.mapper.ItemBrokerageTechnicistDeductionMapper;
import com.pritefen.service.IItemBrokerageTechnicistDeductionService;
import com.pritefen.vo.DeductionTechStatVO;
import com.pritefen.vo.TechDeductionVO;

import org.springframework.stereotype.Service;

/**
 * 项目技术员提成扣除服务实现
 */
@Service
public class ItemBrokerageTechnicistDeductionServiceImpl
        extends ServiceImpl<ItemBrokerageTechnicistDeductionMapper, ItemBrokerageTechnicistDeduction>
        implements IItemBrokerageTechnicistDeductionService {

    @Override
    public Page<TechDeductionVO> selectPage(Page page, ItemBrokerageTechnicistDeduction filter) {
        // Only the filter's itemId and userId are used; any other field set on it does not narrow
        // the page.
        return baseMapper.selectVOPage(page, Wrappers.<TechDeductionVO>query()
                .eq(filter.getItemId() != null, "t.item_id", filter.getItemId())
                .eq(filter.getUserId() != null, "t.user_id", filter.getUserId())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }

    @Override
    public DeductionTechStatVO stat() {
        // Takes no filter, so the result does not depend on what the page is currently filtered
        // by.
        return baseMapper.selectStat();
    }
}
