/*
 * Adds a list of noun values to the report entity. Lombok equals and hashCode consider only this
 * list, not the inherited report fields.
 */
package com.pritefen.vo;

import com.pritefen.bo.ReportNounBO;
import com.pritefen.entity.ReportMain;

import java.util.List;

import lombok.Data;

/**
 * 报告及其名词取值（本报告的值优先于默认值）
 */
@Data
public class ReportMainVO extends ReportMain {

    private List<ReportNounBO> nounList;
}
