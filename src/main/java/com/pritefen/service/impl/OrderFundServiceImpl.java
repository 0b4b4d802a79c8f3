package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.OrderFund;
import com.pritefen.mapper.OrderFundMapper;
import com.pritefen.service.IOrderFundService;

import org.springframework.stereotype.Service;

/**
 * 订单账户流水服务实现
 */
@Service
public class OrderFundServiceImpl extends ServiceImpl<OrderFundMapper, OrderFund> implements IOrderFundService {
}
