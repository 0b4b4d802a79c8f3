/*
 * Adds an item name and a set of user ids to the general brokerage entity. Lombok's equals and
 * hashCode compare only these two fields.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemBrokerageGeneral;

import java.util.Set;

import lombok.Data;

/**
 * 提成总览及项目名；userIds 由数据权限填入，限定项目经理
 */
@Data
public class BrokerageGeneralVO extends ItemBrokerageGeneral {

    private String itemName;

    private Set<Long> userIds;
}
