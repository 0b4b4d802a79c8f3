package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.BusinessNumber;

/**
 * BusinessNumber Mapper
 */
public interface BusinessNumberMapper extends BaseMapper<BusinessNumber> {
}
