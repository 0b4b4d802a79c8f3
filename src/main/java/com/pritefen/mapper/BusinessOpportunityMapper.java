package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.BusinessOpportunity;
import com.pritefen.vo.BusinessOpportunityVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * BusinessOpportunity Mapper
 */
public interface BusinessOpportunityMapper extends BaseMapper<BusinessOpportunity> {

    /**
     * 商机及客户名、负责人名，分页
     */
    @Select("SELECT t.*, c.name AS customer_name, u.name AS user_name FROM business_opportunity t "
            + "LEFT JOIN customer c ON c.id = t.customer_id LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    Page<BusinessOpportunityVO> selectVOPage(Page<BusinessOpportunityVO> page,
                                             @Param(Constants.WRAPPER) Wrapper<BusinessOpportunityVO> wrapper);
}
