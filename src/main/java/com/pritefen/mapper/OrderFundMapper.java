package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.OrderFund;

/**
 * OrderFund Mapper
 */
public interface OrderFundMapper extends BaseMapper<OrderFund> {
}
