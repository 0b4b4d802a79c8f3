package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.WorkNodeTask;

/**
 * WorkNodeTask Mapper
 */
public interface WorkNodeTaskMapper extends BaseMapper<WorkNodeTask> {
}
