package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ReportSectionTemplate;
import com.pritefen.vo.HeadlineSectionVO;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ReportSectionTemplate Mapper
 */
public interface ReportSectionTemplateMapper extends BaseMapper<ReportSectionTemplate> {

    /**
     * 段落模板及标题名，分页
     */
    @Select("SELECT t.*, h.name AS headline_name FROM report_section_template t "
            + "LEFT JOIN report_headline h ON h.id = t.headline_id ${ew.customSqlSegment}")
    Page<HeadlineSectionVO> selectVOPage(Page<HeadlineSectionVO> page, @Param(Constants.WRAPPER) Wrapper<HeadlineSectionVO> wrapper);
}
