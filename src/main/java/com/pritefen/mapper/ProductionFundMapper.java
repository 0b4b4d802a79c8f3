package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.ProductionFund;

/**
 * ProductionFund Mapper
 */
public interface ProductionFundMapper extends BaseMapper<ProductionFund> {
}
