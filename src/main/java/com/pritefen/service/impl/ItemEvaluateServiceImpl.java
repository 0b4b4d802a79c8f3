/*
 * Looks up the evaluation attached to a given item.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemEvaluate;
import com.pritefen.mapper.ItemEvaluateMapper;
import com.pritefen.service.IItemEvaluateService;

import org.springframework.stereotype.Service;

/**
 * 项目评价服务实现
 */
@Service
public class ItemEvaluateServiceImpl extends ServiceImpl<ItemEvaluateMapper, ItemEvaluate> implements IItemEvaluateService {

    @Override
    public ItemEvaluate detailByItemId(Long itemId) {
        // the newest one if an item has several
        return getOne(Wrappers.<ItemEvaluate>lambdaQuery().eq(ItemEvaluate::getItemId, itemId)
                .orderByDesc(ItemEvaluate::getId), false);
    }
}
