package com.pritefen.service;

import com.pritefen.entity.UserTarget;
import com.pritefen.vo.UserTargetVO;

import java.util.List;

/**
 * 用户目标服务
 */
public interface IUserTargetService extends IBaseService<UserTarget> {

    /**
     * 目标及用户名，按 userIds 限定
     */
    List<UserTargetVO> getList(UserTargetVO userTargetVO);

    /**
     * 保存目标，同一用户同一年月的旧目标被替换
     */
    @Override
    Boolean add(UserTarget userTarget);
}
