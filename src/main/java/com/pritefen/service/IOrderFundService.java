package com.pritefen.service;

import com.pritefen.entity.OrderFund;

/**
 * 订单账户流水服务
 */
public interface IOrderFundService extends IBaseService<OrderFund> {
}
