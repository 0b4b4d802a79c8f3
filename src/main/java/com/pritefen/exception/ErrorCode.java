/*
 * Pairs numeric codes with Chinese messages: HTTP-like 400, 401 and 500 for generic errors, 1xxx
 * for login and password, and 8xxx for workflow nodes, tasks and flows.
 */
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
    PASSWORD_ERROR(1002, "原密码错误"),
    NODE_NOT_PENDING(8001, "节点不是待处理状态"),
    TASK_NOT_TODO(8002, "任务不是待办状态"),
    FLOW_NOT_FOUND(8003, "流程不存在或没有节点");

    private final Integer code;

    private final String msg;

    /**
     * 抛出业务异常
     */
    public static void throwBusinessException(ErrorCode errorCode) {
        // Never returns normally; it wraps the code in an unchecked BusinessException, so callers
        // can use it as a one-line guard.
        throw new BusinessException(errorCode);
    }
}
