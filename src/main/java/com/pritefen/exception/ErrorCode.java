package com.pritefen.exception;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 错误码与提示
 */
@Getter
@AllArgsConstructor
public enum ErrorCode {

    DEFAULTERROR(500, "系统异常"),
    PARAM_ERROR(400, "参数错误"),
    NOT_LOGIN(401, "未登录或登录已失效"),
    LOGIN_FAIL(1001, "账号或密码错误"),
    PASSWORD_ERROR(1002, "原密码错误");

    private final Integer code;

    private final String msg;

    /**
     * 抛出业务异常
     */
    public static void throwBusinessException(ErrorCode errorCode) {
        throw new BusinessException(errorCode);
    }
}
