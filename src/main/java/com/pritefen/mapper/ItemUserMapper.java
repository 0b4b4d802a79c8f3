package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ItemUser;

/**
 * ItemUser Mapper
 */
public interface ItemUserMapper extends BaseMapper<ItemUser> {
}
