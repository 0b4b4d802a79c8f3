/*
 * Headline tree node; children starts empty, so child nodes can be appended without a null check.
 */
package com.pritefen.bo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 报告标题树节点
 */
@Data
public class HeadlineTreeBO {

    private Long id;

    private String name;

    private Long parentId;

    private Integer sort;

    private List<HeadlineTreeBO> children = new ArrayList<>();
}
