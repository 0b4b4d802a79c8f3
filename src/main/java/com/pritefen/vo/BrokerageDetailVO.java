/*
 * Extends the detail entity with an item name, a user name and a set of user ids.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemBrokerageDetail;

import java.util.Set;

import lombok.Data;

/**
 * 提成明细及项目名、用户名；userIds 由数据权限填入
 */
@Data
public class BrokerageDetailVO extends ItemBrokerageDetail {

    private String itemName;

    private String userName;

    private Set<Long> userIds;
}
