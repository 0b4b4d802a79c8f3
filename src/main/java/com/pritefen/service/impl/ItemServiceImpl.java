/*
 * Manages items. List and page queries share one wrapper over the mapper's VO query on alias i.
 * add inserts an item with its member rows in one transaction, stat summarizes every item in
 * memory, and changeManager and updateState each write a single column. Entities are converted to
 * ItemDTO so every query path ends in the same wrapper.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.ItemDTO;
import com.pritefen.dto.ItemStateUpdateDTO;
import com.pritefen.entity.Item;
import com.pritefen.entity.ItemUser;
import com.pritefen.enums.ItemStateEnum;
import com.pritefen.mapper.ItemMapper;
import com.pritefen.mapper.ItemUserMapper;
import com.pritefen.service.IItemService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.ItemStatVO;
import com.pritefen.vo.ItemVO;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 项目服务实现
 */
@Service
public class ItemServiceImpl extends ServiceImpl<ItemMapper, Item> implements IItemService {

    /**
     * Writes the item-member rows that add creates alongside a new item.
     */
    @Autowired
    private ItemUserMapper itemUserMapper;

    @Override
    public Page<ItemVO> xSelectPage(Page page, ItemDTO item) {
        return baseMapper.selectVOPage(page, wrapper(item));
    }

    @Override
    public List<ItemVO> xList(ItemDTO item) {
        return baseMapper.selectVOList(wrapper(item));
    }

    @Override
    public Page<ItemVO> selectPage(Page page, Item item) {
        // Copying Item into ItemDTO lets the plain entity reuse the DTO wrapper; any list filter
        // the copy leaves null adds nothing.
        return xSelectPage(page, ConvertUtil.copy(item, ItemDTO.class));
    }

    @Override
    public List<ItemVO> xMineList(ItemDTO item) {
        // Runs exactly the query of xList, so any restriction to the caller's own items must
        // already be set on item.
        return xList(item);
    }

    @Override
    public ItemVO detail(Long id) {
        // Returns only the first row when the join yields several, and null for a missing or
        // deleted id.
        List<ItemVO> list = baseMapper.selectVOList(Wrappers.<ItemVO>query().eq("i.id", id).eq("i.deleted", false));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long add(ItemDTO itemDTO) {
        // save fills the generated id into itemDTO, and each member row then references it.
        // Because rollbackFor covers checked exceptions too, a failed member insert also undoes
        // the item.
        save(itemDTO);
        // A null list adds no members, and a repeated user id is inserted twice.
        if (itemDTO.getItemUserIds() != null) {
            for (Long userId : itemDTO.getItemUserIds()) {
                ItemUser itemUser = new ItemUser();
                itemUser.setItemId(itemDTO.getId());
                itemUser.setUserId(userId);
                itemUserMapper.insert(itemUser);
            }
        }
        return itemDTO.getId();
    }

    @Override
    public ItemStatVO stat() {
        List<Item> items = list(Wrappers.<Item>lambdaQuery().select(Item::getState, Item::getAmount));
        Map<String, Long> stateCount = new LinkedHashMap<>();
        // Every enum state is seeded with 0 in declaration order, so states with no items still
        // appear and the key order is fixed.
        for (ItemStateEnum state : ItemStateEnum.values()) {
            stateCount.put(state.name(), 0L);
        }
        items.stream().filter(item -> item.getState() != null)
                .forEach(item -> stateCount.merge(item.getState().name(), 1L, Long::sum));
        ItemStatVO ret = new ItemStatVO();
        // count includes items with a null state, so it can exceed the sum of stateCount. For
        // example, items (first state, 10), (first state, null) and (null state, 5) give count 3,
        // amount 15 and first state 2.
        ret.setCount((long) items.size());
        ret.setAmount(items.stream().map(Item::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        ret.setStateCount(stateCount);
        return ret;
    }

    @Override
    public Boolean changeManager(ItemDTO itemDTO) {
        // A fresh Item with only id and userId set makes updateById write just the manager column
        // under the default not-null strategy; every other field stays as stored.
        Item item = new Item();
        item.setId(itemDTO.getId());
        item.setUserId(itemDTO.getUserId());
        return updateById(item);
    }

    @Override
    public Boolean updateState(ItemStateUpdateDTO updateDTO) {
        // Uses the same single-column pattern as changeManager, applied to state.
        Item item = new Item();
        item.setId(updateDTO.getId());
        item.setState(updateDTO.getState());
        return updateById(item);
    }

    private QueryWrapper<ItemVO> wrapper(ItemDTO item) {
        // Name is a contains-match. userId with userIds, and departmentId with departmentIds, each
        // constrain the same column and are joined with AND. Null, blank or empty values are
        // skipped.
        return Wrappers.<ItemVO>query()
                .like(StringUtils.isNotBlank(item.getName()), "i.name", item.getName())
                .eq(item.getCustomerId() != null, "i.customer_id", item.getCustomerId())
                .eq(item.getUserId() != null, "i.user_id", item.getUserId())
                .eq(item.getDepartmentId() != null, "i.department_id", item.getDepartmentId())
                .eq(item.getState() != null, "i.state", item.getState())
                .in(CollectionUtils.isNotEmpty(item.getUserIds()), "i.user_id", item.getUserIds())
                .in(CollectionUtils.isNotEmpty(item.getDepartmentIds()), "i.department_id", item.getDepartmentIds())
                .eq("i.deleted", false)
                .orderByDesc("i.id");
    }
}
