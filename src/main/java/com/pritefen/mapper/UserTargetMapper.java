package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.UserTarget;
import com.pritefen.vo.UserTargetVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * UserTarget Mapper
 */
public interface UserTargetMapper extends BaseMapper<UserTarget> {

    /**
     * 用户目标及用户名
     */
    @Select("SELECT t.*, u.name AS user_name FROM user_target t "
            + "LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    List<UserTargetVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<UserTargetVO> wrapper);
}
