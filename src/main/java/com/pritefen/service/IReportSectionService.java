package com.pritefen.service;

import com.pritefen.entity.ReportSection;
import com.pritefen.report.dto.CalculateDataRequestDTO;
import com.pritefen.report.dto.InputData;
import com.pritefen.vo.ReportSectionTreeVO;

/**
 * 报告段落服务
 */
public interface IReportSectionService extends IBaseService<ReportSection> {

    /**
     * 保存段落内容，返回填入报告名词取值后的内容
     */
    String updateSection(ReportSectionTreeVO treeVO);

    /**
     * 段落文本所需的取值名
     */
    InputData inputDataStructure(Long id);

    /**
     * 段落文本填入给定的值，未给的取报告的名词取值
     */
    String calculate(CalculateDataRequestDTO calculateData);
}
