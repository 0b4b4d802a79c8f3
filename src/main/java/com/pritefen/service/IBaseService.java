package com.pritefen.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * 通用增删改查
 */
public interface IBaseService<T> extends IService<T> {

    /**
     * 分页查询：筛选对象的非空字段为相等条件，新的在前
     */
    default Page<T> selectPage(Page<T> page, T filter) {
        return page(page, new QueryWrapper<>(filter).orderByDesc("id"));
    }

    /**
     * 详情
     */
    default T detail(Long id) {
        return getById(id);
    }

    /**
     * 新增
     */
    default Boolean add(T entity) {
        return save(entity);
    }

    /**
     * 按主键更新非空字段
     */
    default Boolean update(T entity) {
        return updateById(entity);
    }

    /**
     * 逻辑删除
     */
    default Boolean delete(Long id) {
        return removeById(id);
    }
}
