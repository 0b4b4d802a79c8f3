/*
 * Holds the current password and the new one.
 */
package com.pritefen.dto;

import lombok.Data;

/**
 * 修改密码
 */
@Data
public class UpdatePasswordDTO {

    private String oldPassword;

    private String newPassword;
}
