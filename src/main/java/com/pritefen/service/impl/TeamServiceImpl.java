/*
 * Pages teams with optional name and leader filters, then attaches each team's member user ids.
 * The page is fetched first and then every record on it gets its own member lookup, so the member
 * lists are only as current as those follow-up queries.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.Team;
import com.pritefen.entity.TeamMember;
import com.pritefen.mapper.TeamMapper;
import com.pritefen.mapper.TeamMemberMapper;
import com.pritefen.service.ITeamService;
import com.pritefen.vo.TeamVO;

import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 团队服务实现
 */
@Service
public class TeamServiceImpl extends ServiceImpl<TeamMapper, Team> implements ITeamService {

    @Autowired
    private TeamMemberMapper teamMemberMapper;

    @Override
    public Page<TeamVO> selectPage(Page page, Team team) {
        // Name is a substring match only when non-blank, and leader is exact only when non-null.
        // Deleted teams are excluded and the newest id comes first.
        Page<TeamVO> ret = baseMapper.selectVOPage(page, Wrappers.<TeamVO>query()
                .like(StringUtils.isNotBlank(team.getName()), "t.name", team.getName())
                .eq(team.getLeaderId() != null, "t.leader_id", team.getLeaderId())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
        // One member query per team on the page: a page of ten teams costs one page query plus ten
        // member queries. A team with no members gets an empty list.
        ret.getRecords().forEach(vo -> vo.setUserIds(teamMemberMapper.selectList(Wrappers.<TeamMember>lambdaQuery()
                .eq(TeamMember::getTeamId, vo.getId())).stream().map(TeamMember::getUserId).collect(Collectors.toList())));
        return ret;
    }
}
