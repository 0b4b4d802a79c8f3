package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ReportNoun;

/**
 * ReportNoun Mapper
 */
public interface ReportNounMapper extends BaseMapper<ReportNoun> {
}
