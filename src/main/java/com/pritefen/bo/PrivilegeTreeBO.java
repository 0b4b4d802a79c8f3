/*
 * Privilege tree node; children starts empty, so child nodes can be appended without a null check.
 */
package com.pritefen.bo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 权限菜单树节点
 */
@Data
public class PrivilegeTreeBO {

    private Long id;

    private String name;

    private String path;

    private Long parentId;

    private List<PrivilegeTreeBO> children = new ArrayList<>();
}
