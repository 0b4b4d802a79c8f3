/*
 * Extends Customer, so each row carries every customer field plus userIds and userName.
 */
package com.pritefen.dto;

import com.pritefen.entity.Customer;

import java.util.Set;

import lombok.Data;

/**
 * 客户及客户经理名；userIds 由数据权限填入
 */
@Data
public class CustomerDTO extends Customer {

    private Set<Long> userIds;

    private String userName;
}
