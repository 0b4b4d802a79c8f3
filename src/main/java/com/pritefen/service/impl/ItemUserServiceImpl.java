/*
 * Lists people's stage assignments by reading the stage-user table through ItemStageUserMapper,
 * rather than this service's own item-user table.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemUser;
import com.pritefen.mapper.ItemStageUserMapper;
import com.pritefen.mapper.ItemUserMapper;
import com.pritefen.service.IItemUserService;
import com.pritefen.vo.ItemStageUserVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目人员服务实现
 */
@Service
public class ItemUserServiceImpl extends ServiceImpl<ItemUserMapper, ItemUser> implements IItemUserService {

    @Autowired
    private ItemStageUserMapper itemStageUserMapper;

    @Override
    public List<ItemStageUserVO> userList(ItemStageUserVO itemStageUserVO) {
        // Item, stage and user ids are optional filters joined with AND. With none of them set,
        // every undeleted assignment is returned, oldest id first.
        return itemStageUserMapper.selectVOList(Wrappers.<ItemStageUserVO>query()
                .eq(itemStageUserVO.getItemId() != null, "t.item_id", itemStageUserVO.getItemId())
                .eq(itemStageUserVO.getStageId() != null, "t.stage_id", itemStageUserVO.getStageId())
                .eq(itemStageUserVO.getUserId() != null, "t.user_id", itemStageUserVO.getUserId())
                .eq("t.deleted", false)
                .orderByAsc("t.id"));
    }
}
