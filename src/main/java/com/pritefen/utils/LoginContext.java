/*
 * Holds the current user's id per thread.
 */
package com.pritefen.utils;

/**
 * 当前登录用户，由登录拦截器在每个请求内设置
 */
public final class LoginContext {

    /**
     * 登录 token 到用户 id 的缓存名
     */
    public static final String TOKEN_CACHE = "token";

    /**
     * A value stays on its thread until clear runs. On pooled threads, a request that skips clear
     * leaves its id for the next request on that thread.
     */
    private static final ThreadLocal<Long> USER_ID = new ThreadLocal<>();

    private LoginContext() {
    }

    public static Long getUserId() {
        return USER_ID.get();
    }

    public static void setUserId(Long userId) {
        USER_ID.set(userId);
    }

    public static void clear() {
        USER_ID.remove();
    }
}
