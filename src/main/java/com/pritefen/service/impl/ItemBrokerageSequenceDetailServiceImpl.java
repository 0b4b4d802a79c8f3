/*
 * Queries commission settlement detail rows, paged from an entity filter or listed from a VO
 * filter. Both paths build their conditions in one shared wrapper over the mapper's aliased VO
 * query and skip rows flagged deleted.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemBrokerageSequenceDetail;
import com.pritefen.mapper.ItemBrokerageSequenceDetailMapper;
import com.pritefen.service.IItemBrokerageSequenceDetailService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.BrokerageSequenceDetailVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 提成结算明细服务实现
 */
@Service
public class ItemBrokerageSequenceDetailServiceImpl
        extends ServiceImpl<ItemBrokerageSequenceDetailMapper, ItemBrokerageSequenceDetail>
        implements IItemBrokerageSequenceDetailService {

    @Override
    public Page<BrokerageSequenceDetailVO> selectPage(Page page, ItemBrokerageSequenceDetail filter) {
        // Copying into the VO lets the entity filter reuse the wrapper; any field the copy leaves
        // null adds no condition.
        return baseMapper.selectVOPage(page, wrapper(ConvertUtil.copy(filter, BrokerageSequenceDetailVO.class)));
    }

    @Override
    public List<BrokerageSequenceDetailVO> xList(BrokerageSequenceDetailVO filter) {
        return baseMapper.selectVOList(wrapper(filter));
    }

    private static QueryWrapper<BrokerageSequenceDetailVO> wrapper(BrokerageSequenceDetailVO filter) {
        // userId and userIds both constrain t.user_id and are joined with AND. userId 3 with
        // userIds [3, 4] keeps user 3, and with [4] it returns nothing. A null or empty userIds is
        // skipped and limits nothing.
        return Wrappers.<BrokerageSequenceDetailVO>query()
                .eq(filter.getId() != null, "t.id", filter.getId())
                .eq(filter.getItemId() != null, "t.item_id", filter.getItemId())
                .eq(filter.getUserId() != null, "t.user_id", filter.getUserId())
                .in(CollectionUtils.isNotEmpty(filter.getUserIds()), "t.user_id", filter.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id");
    }
}
