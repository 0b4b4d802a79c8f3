/*
 * Lists items with the customer, manager and department names joined in, either paged or unpaged,
 * filtered and ordered by the caller's wrapper.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Item;
import com.pritefen.vo.ItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Item Mapper
 */
public interface ItemMapper extends BaseMapper<Item> {

    /**
     * Here the item table takes alias i, not t as in the brokerage mappers, so wrapper columns
     * must use i.; each of the three LEFT JOINs leaves a null name when it finds no match.
     */
    String VO_SQL = "SELECT i.*, c.name AS customer_name, u.name AS user_name, d.name AS department_name FROM item i "
            + "LEFT JOIN customer c ON c.id = i.customer_id LEFT JOIN user u ON u.id = i.user_id "
            + "LEFT JOIN department d ON d.id = i.department_id ";

    /**
     * 项目及客户、经理、部门名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<ItemVO> selectVOPage(Page<ItemVO> page, @Param(Constants.WRAPPER) Wrapper<ItemVO> wrapper);

    /**
     * 项目及客户、经理、部门名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<ItemVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<ItemVO> wrapper);
}
