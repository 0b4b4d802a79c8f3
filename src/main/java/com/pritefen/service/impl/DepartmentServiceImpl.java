/*
 * Pages departments with extra joined data, by field filters or by an id list, and builds counts
 * of departments, allocating departments and users.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.SimpleDepartmentModel;
import com.pritefen.entity.Department;
import com.pritefen.mapper.DepartmentMapper;
import com.pritefen.mapper.UserMapper;
import com.pritefen.service.IDepartmentService;
import com.pritefen.vo.DepartmentStatVO;
import com.pritefen.vo.DepartmentVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 部门服务实现
 */
@Service
public class DepartmentServiceImpl extends ServiceImpl<DepartmentMapper, Department> implements IDepartmentService {

    /**
     * Used only by stat to count users.
     */
    @Autowired
    private UserMapper userMapper;

    @Override
    public Page<DepartmentVO> selectPage(Page page, Department department) {
        // Starts from the shared name, deleted and order conditions and adds each field filter
        // only when that field is non-null.
        return baseMapper.selectVOPage(page, voQuery(department.getName())
                .eq(department.getParentId() != null, "d.parent_id", department.getParentId())
                .eq(department.getLeaderId() != null, "d.leader_id", department.getLeaderId())
                .eq(department.getIfAllot() != null, "d.if_allot", department.getIfAllot()));
    }

    @Override
    public IPage<DepartmentVO> xPage(SimpleDepartmentModel department, Page<DepartmentVO> page) {
        // An empty or null departmentIds list adds no restriction, so every live department
        // matching the name is paged.
        return baseMapper.selectVOPage(page, voQuery(department.getName())
                .in(CollectionUtils.isNotEmpty(department.getDepartmentIds()), "d.id", department.getDepartmentIds()));
    }

    @Override
    public DepartmentStatVO stat() {
        DepartmentStatVO ret = new DepartmentStatVO();
        // Counts use the Department entity with no explicit deleted condition, unlike the paged
        // queries.
        ret.setDepartmentCount(count());
        ret.setAllotCount(count(Wrappers.<Department>lambdaQuery().eq(Department::getIfAllot, true)));
        // A null wrapper counts users without any condition.
        ret.setUserCount(userMapper.selectCount(null));
        return ret;
    }

    /**
     * Builds a new wrapper per call, so callers can append conditions without affecting each
     * other; columns use the alias d, which the mapper SQL must define.
     */
    private QueryWrapper<DepartmentVO> voQuery(String name) {
        return Wrappers.<DepartmentVO>query()
                .like(StringUtils.isNotBlank(name), "d.name", name)
                .eq("d.deleted", false)
                .orderByDesc("d.id");
    }
}
