/*
 * A report structure node, usable both as a headline and as a section. Children start as an empty
 * list rather than null, so a builder can append to any node and a leaf serializes as an empty
 * array. A headline leaves sectionId and content unset, and a section node leaves parentId unset.
 */
package com.pritefen.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 报告结构树节点：标题节点（id、name、parentId），其下先是本标题的段落节点（sectionId、content），再是子标题
 */
@Data
public class ReportSectionTreeVO {

    private Long id;

    private String name;

    private Long parentId;

    private Long sectionId;

    private String content;

    private List<ReportSectionTreeVO> children = new ArrayList<>();
}
