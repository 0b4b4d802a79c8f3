/*
 * Queries commission detail rows, either paged from an entity filter or as a full list from a VO
 * filter. Both paths end in one BrokerageDetailVO filter and share a single wrapper over the
 * mapper's aliased VO query.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemBrokerageDetail;
import com.pritefen.mapper.ItemBrokerageDetailMapper;
import com.pritefen.service.IItemBrokerageDetailService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.BrokerageDetailVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 提成明细服务实现
 */
@Service
public class ItemBrokerageDetailServiceImpl extends ServiceImpl<ItemBrokerageDetailMapper, ItemBrokerageDetail>
        implements IItemBrokerageDetailService {

    @Override
    public Page<BrokerageDetailVO> selectPage(Page page, ItemBrokerageDetail filter) {
        // Copying the entity into the VO lets it reuse the shared wrapper; any field the copy
        // leaves null adds no condition.
        return baseMapper.selectVOPage(page, wrapper(ConvertUtil.copy(filter, BrokerageDetailVO.class)));
    }

    @Override
    public List<BrokerageDetailVO> xList(BrokerageDetailVO filter) {
        return baseMapper.selectVOList(wrapper(filter));
    }

    /**
     * Each set filter field adds one condition, and null ids, a blank month and a null or empty
     * userIds are skipped. So an empty userIds means no user restriction, not zero rows. userId
     * and userIds both constrain t.user_id and are joined with AND: userId 3 with userIds [4, 5]
     * returns nothing.
     */
    private static QueryWrapper<BrokerageDetailVO> wrapper(BrokerageDetailVO filter) {
        return Wrappers.<BrokerageDetailVO>query()
                .eq(filter.getId() != null, "t.id", filter.getId())
                .eq(filter.getItemId() != null, "t.item_id", filter.getItemId())
                .eq(filter.getUserId() != null, "t.user_id", filter.getUserId())
                .eq(StringUtils.isNotBlank(filter.getMonth()), "t.month", filter.getMonth())
                .in(CollectionUtils.isNotEmpty(filter.getUserIds()), "t.user_id", filter.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id");
    }
}
