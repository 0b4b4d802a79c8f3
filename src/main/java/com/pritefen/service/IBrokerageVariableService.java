package com.pritefen.service;

import com.pritefen.entity.BrokerageVariable;

/**
 * 工资差量服务
 */
public interface IBrokerageVariableService extends IBaseService<BrokerageVariable> {
}
