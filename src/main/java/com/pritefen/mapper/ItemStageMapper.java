package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.ItemStage;
import com.pritefen.vo.ItemStageVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemStage Mapper
 */
public interface ItemStageMapper extends BaseMapper<ItemStage> {

    /**
     * 阶段及项目名
     */
    @Select("SELECT s.*, i.name AS item_name FROM item_stage s "
            + "LEFT JOIN item i ON i.id = s.item_id ${ew.customSqlSegment}")
    List<ItemStageVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<ItemStageVO> wrapper);
}
