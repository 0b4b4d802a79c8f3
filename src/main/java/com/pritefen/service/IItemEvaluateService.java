package com.pritefen.service;

import com.pritefen.entity.ItemEvaluate;

/**
 * 项目评价服务
 */
public interface IItemEvaluateService extends IBaseService<ItemEvaluate> {

    /**
     * 项目的评价
     */
    ItemEvaluate detailByItemId(Long itemId);
}
