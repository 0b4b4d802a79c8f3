/*
 * Adds customer and owner names to the opportunity entity, plus a user id set. Inherited entity
 * fields are left out of Lombok's equals and hashCode.
 */
package com.pritefen.vo;

import com.pritefen.entity.BusinessOpportunity;

import java.util.Set;

import lombok.Data;

/**
 * 商机及客户名、负责人名；userIds 由数据权限填入
 */
@Data
public class BusinessOpportunityVO extends BusinessOpportunity {

    private String customerName;

    private String userName;

    private Set<Long> userIds;
}
