package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.OperationLog;

/**
 * OperationLog Mapper
 */
public interface OperationLogMapper extends BaseMapper<OperationLog> {
}
