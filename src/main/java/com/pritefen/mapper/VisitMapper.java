/*
 * Reads visit records with the visited customer's name and the visiting user's name into VisitVO.
 * It offers paged and list forms over one shared SELECT.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Visit;
import com.pritefen.vo.VisitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Visit Mapper
 */
public interface VisitMapper extends BaseMapper<Visit> {

    /**
     * Both joins are LEFT, so a visit whose customer or user row is missing still returns, with
     * that name null. Filters should use the t., c. or u. aliases.
     */
    String VO_SQL = "SELECT t.*, c.name AS customer_name, u.name AS user_name FROM visit t "
            + "LEFT JOIN customer c ON c.id = t.customer_id LEFT JOIN user u ON u.id = t.user_id ";

    /**
     * 拜访记录及客户名、拜访人名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<VisitVO> selectVOPage(Page<VisitVO> page, @Param(Constants.WRAPPER) Wrapper<VisitVO> wrapper);

    /**
     * 拜访记录及客户名、拜访人名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<VisitVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<VisitVO> wrapper);
}
