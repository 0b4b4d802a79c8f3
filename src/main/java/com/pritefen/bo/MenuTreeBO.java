/*
 * Menu tree node; children starts empty, so child nodes can be appended without a null check.
 */
package com.pritefen.bo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 菜单树节点
 */
@Data
public class MenuTreeBO {

    private Long id;

    private String name;

    private String path;

    private Long parentId;

    private Integer sort;

    private List<MenuTreeBO> children = new ArrayList<>();
}
