package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ReportSectionTemplate;
import com.pritefen.vo.HeadlineSectionVO;

/**
 * 报告段落模板服务
 */
public interface IReportSectionTemplateService extends IBaseService<ReportSectionTemplate> {

    /**
     * 段落模板分页及标题名：标题相等，名称模糊
     */
    Page<HeadlineSectionVO> getPage(Page<HeadlineSectionVO> page, HeadlineSectionVO filter);
}
