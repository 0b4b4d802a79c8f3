package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.BrokerageVariable;

/**
 * BrokerageVariable Mapper
 */
public interface BrokerageVariableMapper extends BaseMapper<BrokerageVariable> {
}
