/*
 * Cascading select node: value is the id, label the shown text, children starts empty.
 */
package com.pritefen.common;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 级联选择节点
 */
@Data
public class CascaderDTO {

    private Long value;

    private String label;

    private List<CascaderDTO> children = new ArrayList<>();
}
