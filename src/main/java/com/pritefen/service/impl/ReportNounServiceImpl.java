/*
 * Builds a report's noun list by taking every noun defined for its report type and overlaying the
 * values saved on the report. getListByType supplies the definitions, reportNouns merges the
 * report's nouns JSON into them by name, and nounValues turns the merged list into a name-to-value
 * map for other services.
 */
package com.pritefen.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.bo.ReportNounBO;
import com.pritefen.common.BaseEntity;
import com.pritefen.entity.ReportMain;
import com.pritefen.entity.ReportNoun;
import com.pritefen.mapper.ReportNounMapper;
import com.pritefen.service.IReportNounService;
import com.pritefen.utils.ConvertUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 报告名词服务实现
 */
@Service
public class ReportNounServiceImpl extends ServiceImpl<ReportNounMapper, ReportNoun> implements IReportNounService {

    @Override
    public List<ReportNounBO> getListByType(String reportType) {
        // Nouns of one report type in ascending id order, so callers always see them in a stable
        // order.
        return ConvertUtil.copyList(list(Wrappers.<ReportNoun>lambdaQuery()
                .eq(ReportNoun::getReportType, reportType).orderByAsc(BaseEntity::getId)), ReportNounBO.class);
    }

    @Override
    public List<ReportNounBO> reportNouns(ReportMain report) {
        // A report with no saved nouns gets an empty object, so no noun gets a value set.
        JSONObject saved = report.getNouns() == null ? new JSONObject() : JSON.parseObject(report.getNouns());
        List<ReportNounBO> ret = getListByType(report.getReportType());
        // Matching is by exact name. Saved {"A":"x","C":"y"} with nouns A and B sets A to "x",
        // leaves B unchanged and ignores C.
        ret.stream().filter(noun -> saved.containsKey(noun.getName()))
                .forEach(noun -> noun.setValue(saved.getString(noun.getName())));
        return ret;
    }

    @Override
    public Map<String, String> nounValues(ReportMain report) {
        // a HashMap, as a noun may have no value
        Map<String, String> ret = new HashMap<>();
        // If two nouns share a name, the later one in id order wins, since put overwrites.
        reportNouns(report).forEach(noun -> ret.put(noun.getName(), noun.getValue()));
        return ret;
    }
}
