/*
 * Pairs a section id with the value names its text needs.
 */
package com.pritefen.report.dto;

import java.util.List;

import lombok.Data;

/**
 * 段落需要输入的取值名
 */
@Data
public class InputData {

    private Long sectionId;

    /**
     * 段落文本中 ${name} 的名称，按出现顺序、不重复
     */
    private List<String> names;
}
