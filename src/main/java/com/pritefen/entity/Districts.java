/*
 * Administrative regions form a tree through parentId, with level marking the tier.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 行政区域
 */
@Data
public class Districts extends BaseEntity {

    private String name;

    private Long parentId;

    /**
     * 级别：1 省级，2 地市级
     */
    private Integer level;
}
