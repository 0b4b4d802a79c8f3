/*
 * A report heading that points to its parent heading through parentId, with a sort position.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 报告标题
 */
@Data
public class ReportHeadline extends BaseEntity {

    private String name;

    private Long parentId;

    private Integer sort;
}
