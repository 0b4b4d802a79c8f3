package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.DictData;

/**
 * DictData Mapper
 */
public interface DictDataMapper extends BaseMapper<DictData> {
}
