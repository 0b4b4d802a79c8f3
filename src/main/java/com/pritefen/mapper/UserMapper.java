/*
 * Reads users with their department name into UserVO. The page and list methods share one SELECT,
 * and the wrapper supplies the conditions and order.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.User;
import com.pritefen.vo.UserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * User Mapper
 */
public interface UserMapper extends BaseMapper<User> {

    /**
     * LEFT JOIN keeps users without a department, giving a null department_name. Wrapper columns
     * should carry the u. or d. alias because both tables have name.
     */
    String VO_SQL = "SELECT u.*, d.name AS department_name FROM user u "
            + "LEFT JOIN department d ON d.id = u.department_id ";

    /**
     * 用户及部门名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<UserVO> selectVOPage(Page<UserVO> page, @Param(Constants.WRAPPER) Wrapper<UserVO> wrapper);

    /**
     * 用户及部门名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<UserVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<UserVO> wrapper);
}
