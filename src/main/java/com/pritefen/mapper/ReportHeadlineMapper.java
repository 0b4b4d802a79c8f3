package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ReportHeadline;

/**
 * ReportHeadline Mapper
 */
public interface ReportHeadlineMapper extends BaseMapper<ReportHeadline> {
}
