/*
 * A user account: login name, password, a separate settlePassword, display name, phone and
 * department.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 用户
 */
@Data
public class User extends BaseEntity {

    private String account;

    private String password;

    private String settlePassword;

    private String name;

    private String phone;

    private Long departmentId;
}
