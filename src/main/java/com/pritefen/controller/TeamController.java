/*
 * Exposes HTTP endpoints under "team" that pass each request straight to ITeamService and wrap
 * whatever comes back in RestResponse.data. Paging binds filters and the Page from query
 * parameters and returns TeamVO rows. Detail, create, update and delete pass a path id or a Team
 * body through unchanged. simpleAll builds its own MyBatis-Plus query for a light id and name
 * list.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Team;
import com.pritefen.service.ITeamService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.TeamVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 控制层
 */
@RestController
@RequestMapping("team")
public class TeamController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(TeamController.class);

    @Autowired
    private ITeamService teamService;


    @GetMapping("")
    public RestResponse<Page<TeamVO>> page(TeamVO teamVO, Page page) {
        Page<TeamVO> pages = teamService.selectPage(page, teamVO);
        return RestResponse.data(pages);
    }


    /**
     * An id that is not numeric fails the Long conversion, so Spring rejects the request before
     * teamService is called.
     */
    @GetMapping("/{id}")
    public RestResponse<Team> detail(@PathVariable Long id) {
        Team xTeam = teamService.detail(id);
        return RestResponse.data(xTeam);
    }


    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody Team team) {
        Boolean ret = teamService.add(team);
        return RestResponse.data(ret);
    }


    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody Team team) {
        Boolean ret = teamService.update(team);
        return RestResponse.data(ret);
    }


    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = teamService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        LambdaQueryWrapper<Team> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Only the id and name columns are read, and rows whose deleted flag is true are left out.
        // Every other Team field in the result therefore stays null, so the copy into
        // PullDownModel has just these two values to work with.
        lambdaQueryWrapper.select(
                Team::getId,
                Team::getName
        ).eq(Team::getDeleted, false);

        List<Team> list = teamService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

}
