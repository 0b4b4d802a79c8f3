package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.Districts;

/**
 * Districts Mapper
 */
public interface DistrictsMapper extends BaseMapper<Districts> {
}
