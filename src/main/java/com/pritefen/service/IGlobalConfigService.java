package com.pritefen.service;

import com.pritefen.entity.GlobalConfig;

/**
 * 全局配置服务
 */
public interface IGlobalConfigService extends IBaseService<GlobalConfig> {
}
