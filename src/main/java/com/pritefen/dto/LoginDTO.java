/*
 * Besides the token, returns the logged-in user's id and name.
 */
package com.pritefen.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录结果，token 放入之后请求的 token 请求头
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginDTO {

    private String token;

    private Long userId;

    private String name;
}
