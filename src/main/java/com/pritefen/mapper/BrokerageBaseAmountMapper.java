package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.BrokerageBaseAmount;
import com.pritefen.vo.BaseAmountVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * BrokerageBaseAmount Mapper
 */
public interface BrokerageBaseAmountMapper extends BaseMapper<BrokerageBaseAmount> {

    /**
     * 工资基数及用户名，分页
     */
    @Select("SELECT t.*, u.name AS user_name FROM brokerage_base_amount t "
            + "LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    Page<BaseAmountVO> selectVOPage(Page<BaseAmountVO> page, @Param(Constants.WRAPPER) Wrapper<BaseAmountVO> wrapper);
}
