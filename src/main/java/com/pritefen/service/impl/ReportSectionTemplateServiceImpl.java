/*
 * Pages section templates through a mapper query that returns view objects, narrowed by whichever
 * filter fields are set.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ReportSectionTemplate;
import com.pritefen.mapper.ReportSectionTemplateMapper;
import com.pritefen.service.IReportSectionTemplateService;
import com.pritefen.vo.HeadlineSectionVO;

import org.springframework.stereotype.Service;

/**
 * 报告段落模板服务实现
 */
@Service
public class ReportSectionTemplateServiceImpl extends ServiceImpl<ReportSectionTemplateMapper, ReportSectionTemplate>
        implements IReportSectionTemplateService {

    @Override
    public Page<HeadlineSectionVO> getPage(Page<HeadlineSectionVO> page, HeadlineSectionVO filter) {
        // headlineId applies only when non-null and name, as a substring match, only when
        // non-blank. Deleted rows are always excluded and the highest id comes first, so an empty
        // filter pages every live template.
        return baseMapper.selectVOPage(page, Wrappers.<HeadlineSectionVO>query()
                .eq(filter.getHeadlineId() != null, "t.headline_id", filter.getHeadlineId())
                .like(StringUtils.isNotBlank(filter.getName()), "t.name", filter.getName())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }
}
