/*
 * Reads commission summary rows joined with the item name, as a Page or as a list, with the
 * caller's wrapper supplying WHERE and ORDER BY after VO_SQL.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageGeneral;
import com.pritefen.vo.BrokerageGeneralVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemBrokerageGeneral Mapper
 */
public interface ItemBrokerageGeneralMapper extends BaseMapper<ItemBrokerageGeneral> {

    /**
     * The LEFT JOIN keeps rows whose item_id matches no item, giving a null item_name; the
     * trailing space separates the appended segment.
     */
    String VO_SQL = "SELECT t.*, i.name AS item_name FROM item_brokerage_general t "
            + "LEFT JOIN item i ON i.id = t.item_id ";

    /**
     * 提成总览及项目名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<BrokerageGeneralVO> selectVOPage(Page<BrokerageGeneralVO> page, @Param(Constants.WRAPPER) Wrapper<BrokerageGeneralVO> wrapper);

    /**
     * 提成总览及项目名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<BrokerageGeneralVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<BrokerageGeneralVO> wrapper);
}
