package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Post;
import com.pritefen.vo.PostVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Post Mapper
 */
public interface PostMapper extends BaseMapper<Post> {

    /**
     * 岗位及上级岗位名，分页
     */
    @Select("SELECT t.*, p.name AS parent_name FROM post t "
            + "LEFT JOIN post p ON p.id = t.parent_id ${ew.customSqlSegment}")
    Page<PostVO> selectVOPage(Page<PostVO> page, @Param(Constants.WRAPPER) Wrapper<PostVO> wrapper);
}
