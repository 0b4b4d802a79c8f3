package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.Menu;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * Menu Mapper
 */
public interface MenuMapper extends BaseMapper<Menu> {

    /**
     * 用户各岗位被授予的菜单，按排序
     */
    @Select("SELECT DISTINCT m.* FROM menu m "
            + "JOIN post_privilege pp ON pp.menu_id = m.id AND pp.deleted = 0 "
            + "JOIN user_post up ON up.post_id = pp.post_id AND up.deleted = 0 "
            + "WHERE m.deleted = 0 AND up.user_id = #{userId} ORDER BY m.sort, m.id")
    List<Menu> selectByUserId(Long userId);

    /**
     * 岗位被授予的菜单，按排序
     */
    @Select("SELECT m.* FROM menu m JOIN post_privilege pp ON pp.menu_id = m.id AND pp.deleted = 0 "
            + "WHERE m.deleted = 0 AND pp.post_id = #{postId} ORDER BY m.sort, m.id")
    List<Menu> selectByPostId(Long postId);
}
