package com.pritefen.service;

import com.pritefen.common.PullDownModel;
import com.pritefen.entity.SortedDepartment;

import java.util.List;

/**
 * 部门排序服务
 */
public interface ISortedDepartmentService extends IBaseService<SortedDepartment> {

    /**
     * 该业务类型下排好序的部门（id 为部门 id）
     */
    List<PullDownModel> simpleAll(String businessType);
}
