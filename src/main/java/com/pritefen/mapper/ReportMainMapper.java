package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ReportMain;

/**
 * ReportMain Mapper
 */
public interface ReportMainMapper extends BaseMapper<ReportMain> {
}
