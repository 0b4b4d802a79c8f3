package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.ItemStageUser;
import com.pritefen.vo.ItemStageUserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemStageUser Mapper
 */
public interface ItemStageUserMapper extends BaseMapper<ItemStageUser> {

    /**
     * 阶段人员及用户名、阶段名
     */
    @Select("SELECT t.*, u.name AS user_name, s.name AS stage_name FROM item_stage_user t "
            + "LEFT JOIN user u ON u.id = t.user_id LEFT JOIN item_stage s ON s.id = t.stage_id ${ew.customSqlSegment}")
    List<ItemStageUserVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<ItemStageUserVO> wrapper);
}
