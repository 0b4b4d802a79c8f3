package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.FinanceClaim;
import com.pritefen.vo.FinanceClaimVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * FinanceClaim Mapper
 */
public interface FinanceClaimMapper extends BaseMapper<FinanceClaim> {

    /**
     * 回款认领及订单名、认领人名
     */
    @Select("SELECT t.*, m.name AS major_name, u.name AS user_name FROM finance_claim t "
            + "LEFT JOIN major m ON m.id = t.major_id LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    List<FinanceClaimVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<FinanceClaimVO> wrapper);
}
