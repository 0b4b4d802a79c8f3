package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageTechnicistDeduction;
import com.pritefen.vo.DeductionTechStatVO;
import com.pritefen.vo.TechDeductionVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemBrokerageTechnicistDeduction Mapper
 */
public interface ItemBrokerageTechnicistDeductionMapper extends BaseMapper<ItemBrokerageTechnicistDeduction> {

    /**
     * 技术员提成扣除及项目名、用户名，分页
     */
    @Select("SELECT t.*, i.name AS item_name, u.name AS user_name FROM item_brokerage_technicist_deduction t "
            + "LEFT JOIN item i ON i.id = t.item_id LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    Page<TechDeductionVO> selectVOPage(Page<TechDeductionVO> page, @Param(Constants.WRAPPER) Wrapper<TechDeductionVO> wrapper);

    /**
     * 扣除条数、扣除总额与涉及的技术员数
     */
    @Select("SELECT COUNT(*) AS count, IFNULL(SUM(amount), 0) AS amount, COUNT(DISTINCT user_id) AS technicist_count "
            + "FROM item_brokerage_technicist_deduction WHERE deleted = 0")
    DeductionTechStatVO selectStat();
}
