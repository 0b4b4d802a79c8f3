package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.FinanceInvoice;

/**
 * FinanceInvoice Mapper
 */
public interface FinanceInvoiceMapper extends BaseMapper<FinanceInvoice> {
}
