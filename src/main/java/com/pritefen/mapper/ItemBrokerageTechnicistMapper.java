package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageTechnicist;
import com.pritefen.vo.DeductionTechItemVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemBrokerageTechnicist Mapper
 */
public interface ItemBrokerageTechnicistMapper extends BaseMapper<ItemBrokerageTechnicist> {

    /**
     * 技术员提成及项目名、用户名，分页
     */
    @Select("SELECT t.*, i.name AS item_name, u.name AS user_name FROM item_brokerage_technicist t "
            + "LEFT JOIN item i ON i.id = t.item_id LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    Page<DeductionTechItemVO> selectVOPage(Page<DeductionTechItemVO> page, @Param(Constants.WRAPPER) Wrapper<DeductionTechItemVO> wrapper);
}
