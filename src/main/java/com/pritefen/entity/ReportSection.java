/*
 * One paragraph of a report, tying the report, a heading and the template it uses to its text.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 报告段落
 */
@Data
public class ReportSection extends BaseEntity {

    private Long reportId;

    private Long headlineId;

    private Long templateId;

    private String content;
}
