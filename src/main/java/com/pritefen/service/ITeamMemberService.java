package com.pritefen.service;

import com.pritefen.entity.TeamMember;
import com.pritefen.vo.TeamVO;

/**
 * 团队成员服务
 */
public interface ITeamMemberService extends IBaseService<TeamMember> {

    /**
     * 为团队的每个用户 id 保存一条成员
     */
    Boolean add(TeamVO teamVO);
}
