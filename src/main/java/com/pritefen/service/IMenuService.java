package com.pritefen.service;

import com.pritefen.bo.MenuTreeBO;
import com.pritefen.entity.Menu;

import java.util.List;

/**
 * 菜单服务
 */
public interface IMenuService extends IBaseService<Menu> {

    /**
     * 全部菜单组成的树，子菜单按排序
     */
    List<MenuTreeBO> menuTree();
}
