/*
 * Customer with contact person, phone, address and the managing user.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 客户，userId 为客户经理
 */
@Data
public class Customer extends BaseEntity {

    private String name;

    private String contact;

    private String phone;

    private String address;

    private Long userId;
}
