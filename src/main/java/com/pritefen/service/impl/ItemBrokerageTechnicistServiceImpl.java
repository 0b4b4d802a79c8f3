/*
 * Pages technician commission rows by item, user and the once flag. oncePage reuses selectPage
 * with once forced to true.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemBrokerageTechnicist;
import com.pritefen.mapper.ItemBrokerageTechnicistMapper;
import com.pritefen.service.IItemBrokerageTechnicistService;
import com.pritefen.vo.DeductionTechItemVO;

import org.springframework.stereotype.Service;

/**
 * 项目技术员提成服务实现
 */
@Service
public class ItemBrokerageTechnicistServiceImpl extends ServiceImpl<ItemBrokerageTechnicistMapper, ItemBrokerageTechnicist>
        implements IItemBrokerageTechnicistService {

    @Override
    public Page<DeductionTechItemVO> selectPage(Page page, ItemBrokerageTechnicist filter) {
        // A null once returns rows of both kinds; true or false keeps only rows of that kind.
        return baseMapper.selectVOPage(page, Wrappers.<DeductionTechItemVO>query()
                .eq(filter.getItemId() != null, "t.item_id", filter.getItemId())
                .eq(filter.getUserId() != null, "t.user_id", filter.getUserId())
                .eq(filter.getOnce() != null, "t.once", filter.getOnce())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }

    @Override
    public Page<DeductionTechItemVO> oncePage(Page page, DeductionTechItemVO filter) {
        // This writes into the caller's filter object, which still has once = true after the call.
        // Passing the VO works because selectPage accepts it as an ItemBrokerageTechnicist.
        filter.setOnce(true);
        return selectPage(page, filter);
    }
}
