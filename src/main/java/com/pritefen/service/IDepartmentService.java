/*
 * Declares department queries beyond the shared base: a paged view with parent and leader names, a
 * name and id-range search, and statistics.
 */
package com.pritefen.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.SimpleDepartmentModel;
import com.pritefen.entity.Department;
import com.pritefen.vo.DepartmentStatVO;
import com.pritefen.vo.DepartmentVO;

/**
 * 部门服务
 */
public interface IDepartmentService extends IBaseService<Department> {

    /**
     * 部门分页，带上级部门名、负责人名
     */
    Page<DepartmentVO> selectPage(Page page, Department department);

    /**
     * 按名称模糊、部门 id 范围分页
     */
    IPage<DepartmentVO> xPage(SimpleDepartmentModel department, Page<DepartmentVO> page);

    /**
     * Takes no filter and returns department statistics.
     */
    DepartmentStatVO stat();
}
