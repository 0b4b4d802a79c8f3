/*
 * Adds the headline's name to the section template entity, with Lombok accessors.
 */
package com.pritefen.vo;

import com.pritefen.entity.ReportSectionTemplate;

import lombok.Data;

/**
 * 段落模板及其标题名
 */
@Data
public class HeadlineSectionVO extends ReportSectionTemplate {

    private String headlineName;
}
