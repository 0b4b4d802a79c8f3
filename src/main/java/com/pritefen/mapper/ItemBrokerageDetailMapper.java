/*
 * Reads commission detail rows joined with the item name and the user name, either as a Page or as
 * a full list. Both methods use VO_SQL and append the MyBatis-Plus wrapper's custom segment, so
 * the filters and ordering come from the caller.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageDetail;
import com.pritefen.vo.BrokerageDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemBrokerageDetail Mapper
 */
public interface ItemBrokerageDetailMapper extends BaseMapper<ItemBrokerageDetail> {

    /**
     * It ends in a space so the appended segment stays separate. Both i and u have name and id
     * columns, so wrapper conditions on those must be qualified with t., i. or u.
     */
    String VO_SQL = "SELECT t.*, i.name AS item_name, u.name AS user_name FROM item_brokerage_detail t "
            + "LEFT JOIN item i ON i.id = t.item_id LEFT JOIN user u ON u.id = t.user_id ";

    /**
     * 提成明细及项目名、用户名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<BrokerageDetailVO> selectVOPage(Page<BrokerageDetailVO> page, @Param(Constants.WRAPPER) Wrapper<BrokerageDetailVO> wrapper);

    /**
     * 提成明细及项目名、用户名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<BrokerageDetailVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<BrokerageDetailVO> wrapper);
}
