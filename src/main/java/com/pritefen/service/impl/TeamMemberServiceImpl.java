/*
 * Adds users to a team by turning each user id into a member row and saving them in one batch.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.TeamMember;
import com.pritefen.mapper.TeamMemberMapper;
import com.pritefen.service.ITeamMemberService;
import com.pritefen.vo.TeamVO;

import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 团队成员服务实现
 */
@Service
public class TeamMemberServiceImpl extends ServiceImpl<TeamMemberMapper, TeamMember> implements ITeamMemberService {

    @Override
    public Boolean add(TeamVO teamVO) {
        // userIds must be non-null. Each id becomes a TeamMember tied to teamVO's id; existing
        // members are not checked here. Returns saveBatch's result.
        return saveBatch(teamVO.getUserIds().stream().map(userId -> {
            TeamMember member = new TeamMember();
            member.setTeamId(teamVO.getId());
            member.setUserId(userId);
            return member;
        }).collect(Collectors.toList()));
    }
}
