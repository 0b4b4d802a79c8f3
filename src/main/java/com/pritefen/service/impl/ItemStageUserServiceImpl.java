package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemStageUser;
import com.pritefen.mapper.ItemStageUserMapper;
import com.pritefen.service.IItemStageUserService;

import org.springframework.stereotype.Service;

/**
 * 项目阶段人员服务实现
 */
@Service
public class ItemStageUserServiceImpl extends ServiceImpl<ItemStageUserMapper, ItemStageUser> implements IItemStageUserService {
}
