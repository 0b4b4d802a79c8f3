package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.GlobalConfig;
import com.pritefen.mapper.GlobalConfigMapper;
import com.pritefen.service.IGlobalConfigService;

import org.springframework.stereotype.Service;

/**
 * 全局配置服务实现
 */
@Service
public class GlobalConfigServiceImpl extends ServiceImpl<GlobalConfigMapper, GlobalConfig> implements IGlobalConfigService {
}
