/*
 * Adds a leader name and a list of member user ids to the team entity.
 */
package com.pritefen.vo;

import com.pritefen.entity.Team;

import java.util.List;

import lombok.Data;

/**
 * 团队及负责人名、成员用户 id
 */
@Data
public class TeamVO extends Team {

    private String leaderName;

    private List<Long> userIds;
}
