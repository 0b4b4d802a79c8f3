/*
 * A report of one type, with the heading tree it uses, its noun values stored as a JSON object,
 * and the relative path of the generated file.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 报告
 */
@Data
public class ReportMain extends BaseEntity {

    private String name;

    private String reportType;

    /**
     * 报告所用标题树的根
     */
    private Long headlineId;

    /**
     * 名词取值（JSON：名称 → 值）
     */
    private String nouns;

    /**
     * 生成的文档，/dfs/ 下的相对路径
     */
    private String filePath;
}
