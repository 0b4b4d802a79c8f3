package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.SortedDepartment;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * SortedDepartment Mapper
 */
public interface SortedDepartmentMapper extends BaseMapper<SortedDepartment> {

    /**
     * 该业务类型下排好序的部门（部门 id 与名称）
     */
    @Select("SELECT d.id, d.name FROM sorted_department s JOIN department d ON d.id = s.department_id "
            + "WHERE s.deleted = 0 AND d.deleted = 0 AND s.business_type = #{businessType} ORDER BY s.sort")
    List<PullDownModel> selectByBusinessType(String businessType);
}
