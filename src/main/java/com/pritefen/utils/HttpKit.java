/*
 * Gives static access to the servlet request and response that Spring has bound to the current
 * thread.
 */
package com.pritefen.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求与响应
 */
public final class HttpKit {

    private HttpKit() {
    }

    private static ServletRequestAttributes attributes() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread. The cast assumes a servlet request.
        return (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
    }

    public static HttpServletRequest getRequest() {
        return attributes().getRequest();
    }

    public static HttpServletResponse getResponse() {
        return attributes().getResponse();
    }

    /**
     * 当前请求的请求头
     */
    public static String getHeaderValue(String name) {
        // Returns null when the header is absent.
        return getRequest().getHeader(name);
    }
}
