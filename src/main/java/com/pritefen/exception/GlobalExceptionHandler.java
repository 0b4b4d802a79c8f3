/*
 * Spring sends each BusinessException and BindException raised in controllers here, and each is
 * turned into a RestResponse body instead of an error page.
 */
package com.pritefen.exception;

import com.pritefen.common.RestResponse;

import java.util.stream.Collectors;

import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 将业务异常与参数校验失败转为统一响应
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    /**
     * 业务异常
     */
    @ExceptionHandler(BusinessException.class)
    public RestResponse<Void> business(BusinessException e) {
        return RestResponse.error(e.getErrorCode());
    }

    /**
     * 参数校验失败：提示各字段的校验信息
     */
    @ExceptionHandler(BindException.class)
    public RestResponse<Void> bind(BindException e) {
        // Joins every field error as "field message", separated by "; ": errors on name and phone
        // give "name <msg>; phone <msg>". Only field errors are read, so with none the text is
        // empty.
        String msg = e.getFieldErrors().stream()
                .map(error -> error.getField() + " " + error.getDefaultMessage())
                .collect(Collectors.joining("; "));
        // Uses the PARAM_ERROR code, but with the built text instead of its fixed message.
        return new RestResponse<>(ErrorCode.PARAM_ERROR.getCode(), msg, null);
    }
}
