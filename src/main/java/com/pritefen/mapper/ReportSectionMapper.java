package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ReportSection;

/**
 * ReportSection Mapper
 */
public interface ReportSectionMapper extends BaseMapper<ReportSection> {
}
