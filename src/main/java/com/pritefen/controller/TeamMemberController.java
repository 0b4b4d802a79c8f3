/*
 * Maps the "teamMember" endpoints one to one onto ITeamMemberService and returns each service
 * result wrapped in RestResponse.data. Creating a member takes a TeamVO body, while paging, detail
 * and update work on the TeamMember entity itself, so clients send different shapes for adding a
 * member and for changing one.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.TeamMember;
import com.pritefen.service.ITeamMemberService;
import com.pritefen.vo.TeamVO;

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
@RequestMapping("teamMember")
public class TeamMemberController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(TeamMemberController.class);

    @Autowired
    private ITeamMemberService teamMemberService;


    /**
     * TeamMember and Page are both bound from query parameters, so entity properties act as
     * filters while the Page's current and size choose the page.
     */
    @GetMapping("")
    public RestResponse<Page<TeamMember>> page(TeamMember teamMember, Page page) {
        Page<TeamMember> pages = teamMemberService.selectPage(page, teamMember);
        return RestResponse.data(pages);
    }


    @GetMapping("/{id}")
    public RestResponse<TeamMember> detail(@PathVariable Long id) {
        TeamMember xTeamMember = teamMemberService.detail(id);
        return RestResponse.data(xTeamMember);
    }


    /**
     * The JSON body is read as a TeamVO rather than a TeamMember, and the whole object goes to the
     * service.
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody TeamVO teamVO) {
        Boolean ret = teamMemberService.add(teamVO);
        return RestResponse.data(ret);
    }


    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody TeamMember teamMember) {
        Boolean ret   = teamMemberService.update(teamMember);
        return RestResponse.data(ret);
    }


    /**
     * The id must parse as a Long path segment. The Boolean sent back is whatever
     * teamMemberService.delete returns.
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable  Long id) {
        Boolean ret = teamMemberService.delete(id);
        return RestResponse.data(ret);
    }

}
