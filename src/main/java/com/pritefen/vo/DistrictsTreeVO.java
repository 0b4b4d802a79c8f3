/*
 * A district tree node with an id, a name and child nodes. Children start as an empty list, so
 * leaves carry an empty array and nodes can be appended directly.
 */
package com.pritefen.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 行政区域树节点
 */
@Data
public class DistrictsTreeVO {

    private Long id;

    private String name;

    private List<DistrictsTreeVO> children = new ArrayList<>();
}
