package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.GlobalConfig;

/**
 * GlobalConfig Mapper
 */
public interface GlobalConfigMapper extends BaseMapper<GlobalConfig> {
}
