/*
 * Queries commission overview rows, paged or listed, through one shared wrapper over the mapper's
 * aliased VO query. It also switches a row's marketer status with a one-column update.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemBrokerageGeneral;
import com.pritefen.mapper.ItemBrokerageGeneralMapper;
import com.pritefen.service.IItemBrokerageGeneralService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.BrokerageGeneralVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 提成总览服务实现
 */
@Service
public class ItemBrokerageGeneralServiceImpl extends ServiceImpl<ItemBrokerageGeneralMapper, ItemBrokerageGeneral>
        implements IItemBrokerageGeneralService {

    @Override
    public Page<BrokerageGeneralVO> selectPage(Page page, ItemBrokerageGeneral filter) {
        // The entity filter is copied into a BrokerageGeneralVO so it goes through the same
        // wrapper as xList.
        return baseMapper.selectVOPage(page, wrapper(ConvertUtil.copy(filter, BrokerageGeneralVO.class)));
    }

    @Override
    public List<BrokerageGeneralVO> xList(BrokerageGeneralVO filter) {
        return baseMapper.selectVOList(wrapper(filter));
    }

    @Override
    public Boolean updateMarketerStatus(Long id, Boolean marketerStatus) {
        // set writes the given value as is, so a null marketerStatus stores NULL. Returns false
        // when no row has this id.
        return lambdaUpdate().set(ItemBrokerageGeneral::getMarketerStatus, marketerStatus)
                .eq(ItemBrokerageGeneral::getId, id).update();
    }

    /**
     * userIds filters on i.user_id, a column of the joined alias i rather than of t, so the
     * mapper's query must provide that join. A null or empty userIds adds no restriction.
     */
    private static QueryWrapper<BrokerageGeneralVO> wrapper(BrokerageGeneralVO filter) {
        return Wrappers.<BrokerageGeneralVO>query()
                .eq(filter.getId() != null, "t.id", filter.getId())
                .eq(filter.getItemId() != null, "t.item_id", filter.getItemId())
                .eq(filter.getMarketerStatus() != null, "t.marketer_status", filter.getMarketerStatus())
                .in(CollectionUtils.isNotEmpty(filter.getUserIds()), "i.user_id", filter.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id");
    }
}
