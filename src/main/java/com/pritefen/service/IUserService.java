/*
 * Declares user account operations: paging and detail with posts, create and update that also
 * maintain the user's posts, login, token-based lookups of base info and privilege menu trees,
 * login-password and settle-password reset and change, and user lookups by post name, department
 * name or department id.
 */
package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.condition.LoginCondition;
import com.pritefen.dto.LoginDTO;
import com.pritefen.dto.UpdatePasswordDTO;
import com.pritefen.dto.UserBaseDetailDTO;
import com.pritefen.entity.User;
import com.pritefen.vo.IdNameVO;
import com.pritefen.vo.UserVO;

import java.util.List;
import java.util.Set;

/**
 * 用户服务
 */
public interface IUserService extends IBaseService<User> {

    /**
     * 用户分页：姓名模糊，账号、部门相等
     */
    Page<UserVO> xPage(Page<UserVO> page, UserVO userVO);

    /**
     * 用户详情及岗位
     */
    @Override
    UserVO detail(Long id);

    /**
     * 新增用户：默认密码，并保存岗位
     */
    Boolean xSave(UserVO userVO);

    /**
     * 更新用户，岗位整体替换；密码不在此修改
     */
    Boolean xUpdate(UserVO userVO);

    /**
     * 登录，账号或密码错误时拒绝
     */
    LoginDTO login(LoginCondition loginCondition);

    UserBaseDetailDTO baseInfo(String token);

    /**
     * 用户各岗位被授予的菜单树
     */
    Set<PrivilegeTreeBO> privilegesTree(String token);

    /**
     * Takes only the target user's id, so no old password is involved, unlike updatePassword.
     */
    Boolean resetPassword(Long id);

    /**
     * 修改当前用户的密码，原密码错误时拒绝
     */
    Boolean updatePassword(UpdatePasswordDTO passwordDTO);

    /**
     * Settle-password counterpart of resetPassword; validSettlePassword checks this password.
     */
    Boolean resetSettlePassword(Long id);

    Boolean updateSettlePassword(UpdatePasswordDTO passwordDTO);

    /**
     * 该名称岗位的用户
     */
    List<User> simplePostName(String postName);

    /**
     * Same post-name lookup as simplePostName, but returns UserVO instead of the User entity.
     */
    List<UserVO> listPostName(String postName);

    /**
     * 该名称部门的用户
     */
    List<IdNameVO> usersByDepartment(String departmentName);

    /**
     * 当前用户的提成查询密码是否正确
     */
    Boolean validSettlePassword(String settlePassword);

    /**
     * 当前用户所在部门的负责人
     */
    Long getLeaderByCurrentUser();

    List<User> byDepartmentId(Long id);
}
