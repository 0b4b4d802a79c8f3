/*
 * Offers the "userTarget" endpoints for listing, reading one record and saving, each forwarding to
 * IUserTargetService and wrapping the result with RestResponse.data. Only the list endpoint
 * carries @DataPermission and returns UserTargetVO items, while detail and save work on the
 * UserTarget entity.
 */
package com.pritefen.controller;

import com.pritefen.annotation.DataPermission;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.UserTarget;
import com.pritefen.service.IUserTargetService;
import com.pritefen.vo.UserTargetVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户目标 控制层
 */
@RestController
@RequestMapping("userTarget")
public class UserTargetController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(UserTargetController.class);

    @Autowired
    private IUserTargetService userTargetService;


    /**
     * 列表查询
     */
    @DataPermission(teamData = true,postChild = false,ignoreDepartment="总经办")
    @GetMapping("/list")
    public RestResponse<List<UserTargetVO>> list(UserTargetVO userTargetVO) {
        // UserTargetVO is bound from query parameters. No Page argument is taken, so the whole
        // result list is returned in one response.
        List<UserTargetVO> result = userTargetService.getList(userTargetVO);
        return RestResponse.data(result);
    }

    /**
     * 用户目标详情
     */
    @GetMapping("/{id}")
    public RestResponse<UserTarget> detail(@PathVariable Long id) {
        UserTarget xUserTarget = userTargetService.detail(id);
        return RestResponse.data(xUserTarget);
    }

    /**
     * 目标保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody UserTarget userTarget) {
        // The body becomes a UserTarget entity without @Valid, so no bean validation runs before
        // add receives it.
        Boolean ret = userTargetService.add(userTarget);
        return RestResponse.data(ret);
    }

}
