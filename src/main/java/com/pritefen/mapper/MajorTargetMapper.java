package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.MajorTarget;

/**
 * MajorTarget Mapper
 */
public interface MajorTargetMapper extends BaseMapper<MajorTarget> {
}
