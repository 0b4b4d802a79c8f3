package com.pritefen.service;

import com.pritefen.entity.ItemStageUser;

/**
 * 项目阶段人员服务
 */
public interface IItemStageUserService extends IBaseService<ItemStageUser> {
}
