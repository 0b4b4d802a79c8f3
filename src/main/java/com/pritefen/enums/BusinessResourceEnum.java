/*
 * Each constant carries the table that holds its rows; ResourceTransfer stores the constant name.
 */
package com.pritefen.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 可移交负责人的业务资源及其数据表
 */
@Getter
@AllArgsConstructor
public enum BusinessResourceEnum {
    CUSTOMER("customer"),
    BUSINESS_OPPORTUNITY("business_opportunity"),
    ITEM("item");

    /**
     * Database table name for the resource, for example item for ITEM.
     */
    private final String table;
}
