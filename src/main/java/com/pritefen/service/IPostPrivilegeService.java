package com.pritefen.service;

import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.entity.PostPrivilege;

import java.util.List;

/**
 * 岗位菜单权限服务
 */
public interface IPostPrivilegeService extends IBaseService<PostPrivilege> {

    /**
     * 该岗位被授予的菜单树
     */
    List<PrivilegeTreeBO> postPrivilegeTree(Long postId);
}
