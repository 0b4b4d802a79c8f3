package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BrokerageVariable;
import com.pritefen.mapper.BrokerageVariableMapper;
import com.pritefen.service.IBrokerageVariableService;

import org.springframework.stereotype.Service;

/**
 * 工资差量服务实现
 */
@Service
public class BrokerageVariableServiceImpl extends ServiceImpl<BrokerageVariableMapper, BrokerageVariable>
        implements IBrokerageVariableService {
}
