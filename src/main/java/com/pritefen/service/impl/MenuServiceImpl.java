/*
 * Builds the whole menu table into a tree for display.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.bo.MenuTreeBO;
import com.pritefen.entity.Menu;
import com.pritefen.mapper.MenuMapper;
import com.pritefen.service.IMenuService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.TreeUtil;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 菜单服务实现
 */
@Service
public class MenuServiceImpl extends ServiceImpl<MenuMapper, Menu> implements IMenuService {

    @Override
    public List<MenuTreeBO> menuTree() {
        // Loads rows by sort, then id, so that siblings in the tree keep that order. Each row is
        // copied to a tree node and linked by id and parentId.
        List<Menu> menus = list(Wrappers.<Menu>lambdaQuery().orderByAsc(Menu::getSort, Menu::getId));
        return TreeUtil.build(ConvertUtil.copyList(menus, MenuTreeBO.class), MenuTreeBO::getId, MenuTreeBO::getParentId,
                MenuTreeBO::getChildren);
    }
}
