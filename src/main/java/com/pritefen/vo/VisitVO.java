/*
 * Adds customer and visitor names to the visit entity, plus a set of user ids that narrows
 * queries.
 */
package com.pritefen.vo;

import com.pritefen.entity.Visit;

import java.util.Set;

import lombok.Data;

/**
 * 拜访记录及客户名、拜访人名；userIds 由数据权限填入
 */
@Data
public class VisitVO extends Visit {

    private String customerName;

    private String userName;

    private Set<Long> userIds;
}
