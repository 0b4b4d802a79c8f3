package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.BusinessProductionPerformance;

/**
 * BusinessProductionPerformance Mapper
 */
public interface BusinessProductionPerformanceMapper extends BaseMapper<BusinessProductionPerformance> {
}
