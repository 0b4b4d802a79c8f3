package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.WorkFlow;

/**
 * WorkFlow Mapper
 */
public interface WorkFlowMapper extends BaseMapper<WorkFlow> {
}
