/*
 * Lists monthly user targets with optional filters. add replaces any target that has the same
 * user, year and month.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.UserTarget;
import com.pritefen.mapper.UserTargetMapper;
import com.pritefen.service.IUserTargetService;
import com.pritefen.vo.UserTargetVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户目标服务实现
 */
@Service
public class UserTargetServiceImpl extends ServiceImpl<UserTargetMapper, UserTarget> implements IUserTargetService {

    @Override
    public List<UserTargetVO> getList(UserTargetVO userTargetVO) {
        // userId and userIds can both apply, and then a row must satisfy both. Rows are sorted by
        // year, then month, then user.
        return baseMapper.selectVOList(Wrappers.<UserTargetVO>query()
                .eq(userTargetVO.getUserId() != null, "t.user_id", userTargetVO.getUserId())
                .eq(userTargetVO.getYear() != null, "t.year", userTargetVO.getYear())
                .eq(userTargetVO.getMonth() != null, "t.month", userTargetVO.getMonth())
                .in(CollectionUtils.isNotEmpty(userTargetVO.getUserIds()), "t.user_id", userTargetVO.getUserIds())
                .eq("t.deleted", false)
                .orderByAsc("t.year", "t.month", "t.user_id"));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean add(UserTarget userTarget) {
        // Delete and insert run in one transaction, so a failing save restores the removed target.
        remove(Wrappers.<UserTarget>lambdaQuery()
                .eq(UserTarget::getUserId, userTarget.getUserId())
                .eq(UserTarget::getYear, userTarget.getYear())
                .eq(UserTarget::getMonth, userTarget.getMonth()));
        return save(userTarget);
    }
}
