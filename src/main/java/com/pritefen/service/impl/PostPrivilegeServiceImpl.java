/*
 * Returns the menu tree one post may use. The menu rows granted to the post are copied to
 * privilege nodes and linked into a tree by id and parentId.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.entity.PostPrivilege;
import com.pritefen.mapper.MenuMapper;
import com.pritefen.mapper.PostPrivilegeMapper;
import com.pritefen.service.IPostPrivilegeService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.TreeUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 岗位菜单权限服务实现
 */
@Service
public class PostPrivilegeServiceImpl extends ServiceImpl<PostPrivilegeMapper, PostPrivilege> implements IPostPrivilegeService {

    @Autowired
    private MenuMapper menuMapper;

    @Override
    public List<PrivilegeTreeBO> postPrivilegeTree(Long postId) {
        // The mapper supplies the post's menus; linking only goes through parentId, so the tree's
        // shape depends on which menus the post holds.
        List<PrivilegeTreeBO> nodes = ConvertUtil.copyList(menuMapper.selectByPostId(postId), PrivilegeTreeBO.class);
        return TreeUtil.build(nodes, PrivilegeTreeBO::getId, PrivilegeTreeBO::getParentId, PrivilegeTreeBO::getChildren);
    }
}
