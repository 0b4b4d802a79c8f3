package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.GisVisited;

/**
 * GisVisited Mapper
 */
public interface GisVisitedMapper extends BaseMapper<GisVisited> {
}
