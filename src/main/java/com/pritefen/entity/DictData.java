/*
 * Dictionary entry grouped by type, with display name, stored value and sort order.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 字典数据
 */
@Data
public class DictData extends BaseEntity {

    private String type;

    private String name;

    private String value;

    private Integer sort;
}
