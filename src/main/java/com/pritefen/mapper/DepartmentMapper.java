package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.Department;

/**
 * Department Mapper
 */
public interface DepartmentMapper extends BaseMapper<Department> {
}
