/*
 * Returns the drop-down options for one business type straight from a custom mapper query.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.SortedDepartment;
import com.pritefen.mapper.SortedDepartmentMapper;
import com.pritefen.service.ISortedDepartmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 部门排序服务实现
 */
@Service
public class SortedDepartmentServiceImpl extends ServiceImpl<SortedDepartmentMapper, SortedDepartment>
        implements ISortedDepartmentService {

    @Override
    public List<PullDownModel> simpleAll(String businessType) {
        // What the options contain and how they are ordered is decided entirely by
        // selectByBusinessType.
        return baseMapper.selectByBusinessType(businessType);
    }
}
