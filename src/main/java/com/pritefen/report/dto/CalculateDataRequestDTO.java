/*
 * Carries a required section id and name-to-value data for calculation.
 */
package com.pritefen.report.dto;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 段落计算请求：名称 → 值
 */
@Data
public class CalculateDataRequestDTO {

    @NotNull
    private Long sectionId;

    private Map<String, Object> data;
}
