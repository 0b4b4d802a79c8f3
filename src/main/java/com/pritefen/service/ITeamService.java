package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Team;
import com.pritefen.vo.TeamVO;

/**
 * 团队服务
 */
public interface ITeamService extends IBaseService<Team> {

    /**
     * 团队分页，带负责人名与成员用户 id
     */
    Page<TeamVO> selectPage(Page page, Team team);
}
