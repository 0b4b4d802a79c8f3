/*
 * Uniform response body of code, message and payload. Success always uses code 200 with message
 * success; errors take code and message from an ErrorCode.
 */
package com.pritefen.common;

import com.pritefen.exception.ErrorCode;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一响应体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RestResponse<T> {

    private Integer code;

    private String msg;

    private T data;

    /**
     * 成功响应，携带数据
     */
    public static <T> RestResponse<T> data(T data) {
        return new RestResponse<>(200, "success", data);
    }

    /**
     * 成功响应，同 data
     */
    public static <T> RestResponse<T> success(T data) {
        // Identical to data; both names build the same response.
        return data(data);
    }

    /**
     * 默认错误响应
     */
    public static <T> RestResponse<T> error() {
        return error(ErrorCode.DEFAULTERROR);
    }

    /**
     * 指定错误码的错误响应
     */
    public static <T> RestResponse<T> error(ErrorCode errorCode) {
        // Error responses never carry data.
        return new RestResponse<>(errorCode.getCode(), errorCode.getMsg(), null);
    }
}
