package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.BusinessReply;
import com.pritefen.vo.BusinessReplyVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * BusinessReply Mapper
 */
public interface BusinessReplyMapper extends BaseMapper<BusinessReply> {

    /**
     * 回复及回复人名，分页
     */
    @Select("SELECT t.*, u.name AS user_name FROM business_reply t "
            + "LEFT JOIN user u ON u.id = t.user_id ${ew.customSqlSegment}")
    Page<BusinessReplyVO> selectVOPage(Page<BusinessReplyVO> page, @Param(Constants.WRAPPER) Wrapper<BusinessReplyVO> wrapper);
}
