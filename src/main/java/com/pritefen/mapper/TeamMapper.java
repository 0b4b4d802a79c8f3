package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Team;
import com.pritefen.vo.TeamVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Team Mapper
 */
public interface TeamMapper extends BaseMapper<Team> {

    /**
     * 团队及负责人名，分页
     */
    @Select("SELECT t.*, u.name AS leader_name FROM team t "
            + "LEFT JOIN user u ON u.id = t.leader_id ${ew.customSqlSegment}")
    Page<TeamVO> selectVOPage(Page<TeamVO> page, @Param(Constants.WRAPPER) Wrapper<TeamVO> wrapper);
}
