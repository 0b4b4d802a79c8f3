/*
 * Login request; account and password must both be non-blank when validated.
 */
package com.pritefen.condition;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 登录条件
 */
@Data
public class LoginCondition {

    @NotBlank
    private String account;

    @NotBlank
    private String password;
}
