package com.pritefen.service;

import com.pritefen.bo.ReportNounBO;
import com.pritefen.entity.ReportMain;
import com.pritefen.entity.ReportNoun;

import java.util.List;
import java.util.Map;

/**
 * 报告名词服务
 */
public interface IReportNounService extends IBaseService<ReportNoun> {

    /**
     * 该报告类型的名词及默认值
     */
    List<ReportNounBO> getListByType(String reportType);

    /**
     * 报告类型的名词，报告保存的值优先于默认值
     */
    List<ReportNounBO> reportNouns(ReportMain report);

    /**
     * 报告的名词取值：名称 → 值
     */
    Map<String, String> nounValues(ReportMain report);
}
