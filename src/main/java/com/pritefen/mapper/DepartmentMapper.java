package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Department;
import com.pritefen.vo.DepartmentVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Department Mapper
 */
public interface DepartmentMapper extends BaseMapper<Department> {

    /**
     * 部门及上级部门名、负责人名，分页
     */
    @Select("SELECT d.*, p.name AS parent_name, u.name AS leader_name FROM department d "
            + "LEFT JOIN department p ON p.id = d.parent_id "
            + "LEFT JOIN user u ON u.id = d.leader_id ${ew.customSqlSegment}")
    Page<DepartmentVO> selectVOPage(Page<DepartmentVO> page, @Param(Constants.WRAPPER) Wrapper<DepartmentVO> wrapper);
}
