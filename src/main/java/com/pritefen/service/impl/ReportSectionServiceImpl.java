/*
 * Edits report sections and renders their content with values filled in. updateSection and
 * calculate both render through fill, which starts from the owning report's noun values and lets
 * the caller's data replace them. inputDataStructure hands callers the names found in a section's
 * content, which tells them what keys calculate's data can carry.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ReportSection;
import com.pritefen.mapper.ReportMainMapper;
import com.pritefen.mapper.ReportSectionMapper;
import com.pritefen.report.dto.CalculateDataRequestDTO;
import com.pritefen.report.dto.InputData;
import com.pritefen.service.IReportNounService;
import com.pritefen.service.IReportSectionService;
import com.pritefen.utils.PlaceholderUtil;
import com.pritefen.vo.ReportSectionTreeVO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报告段落服务实现
 */
@Service
public class ReportSectionServiceImpl extends ServiceImpl<ReportSectionMapper, ReportSection> implements IReportSectionService {

    @Autowired
    private ReportMainMapper reportMainMapper;

    @Autowired
    private IReportNounService nounService;

    @Override
    public String updateSection(ReportSectionTreeVO treeVO) {
        // The entity carries only id and content, so updateById, which skips null fields under
        // MyBatis-Plus's default strategy, changes just the content.
        ReportSection section = new ReportSection();
        section.setId(treeVO.getSectionId());
        section.setContent(treeVO.getContent());
        updateById(section);
        // Re-read after the update so the rendered text uses the stored row; the empty map means
        // only noun values are filled in.
        return fill(getById(treeVO.getSectionId()), Map.of());
    }

    @Override
    public InputData inputDataStructure(Long id) {
        InputData ret = new InputData();
        ret.setSectionId(id);
        ret.setNames(PlaceholderUtil.names(getById(id).getContent()));
        return ret;
    }

    @Override
    public String calculate(CalculateDataRequestDTO calculateData) {
        return fill(getById(calculateData.getSectionId()), calculateData.getData());
    }

    // the section's text with data's values put in, the report's noun values where data has none
    private String fill(ReportSection section, Map<String, ?> data) {
        // Copied into a new Object-valued map because data may hold non-string values. putAll runs
        // second, so data wins on a shared key: noun total="10" with data {total: 12} renders 12.
        Map<String, Object> values = new HashMap<>(nounService.nounValues(reportMainMapper.selectById(section.getReportId())));
        // Null data renders with noun values alone.
        if (data != null) {
            values.putAll(data);
        }
        return PlaceholderUtil.fill(section.getContent(), values);
    }
}
