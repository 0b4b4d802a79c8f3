package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ItemEvaluate;

/**
 * ItemEvaluate Mapper
 */
public interface ItemEvaluateMapper extends BaseMapper<ItemEvaluate> {
}
