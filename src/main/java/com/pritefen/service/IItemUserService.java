package com.pritefen.service;

import com.pritefen.entity.ItemUser;
import com.pritefen.vo.ItemStageUserVO;

import java.util.List;

/**
 * 项目人员服务
 */
public interface IItemUserService extends IBaseService<ItemUser> {

    /**
     * 符合条件的阶段人员，带用户名与阶段名
     */
    List<ItemStageUserVO> userList(ItemStageUserVO itemStageUserVO);
}
