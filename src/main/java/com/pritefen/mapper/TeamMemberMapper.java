package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.TeamMember;

/**
 * TeamMember Mapper
 */
public interface TeamMemberMapper extends BaseMapper<TeamMember> {
}
