/*
 * Carries both permission sets, so the aspect fills whichever matches the annotation's department
 * flag.
 */
package com.pritefen.dto;

import com.pritefen.entity.Item;

import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * 项目的查询条件与新增参数：userIds、departmentIds 由数据权限填入，itemUserIds 为项目人员
 */
@Data
public class ItemDTO extends Item {

    private Set<Long> userIds;

    private Set<Long> departmentIds;

    private List<Long> itemUserIds;
}
