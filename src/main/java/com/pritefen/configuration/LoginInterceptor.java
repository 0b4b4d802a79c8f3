/*
 * Resolves the logged-in user for each intercepted request. Handlers marked IgnoreAuth on the
 * method or its class pass straight through; otherwise the token header is looked up in the
 * LoginContext.TOKEN_CACHE cache to get a user id, which must name an existing user. The id is
 * stored in LoginContext and cleared in afterCompletion.
 */
package com.pritefen.configuration;

import com.pritefen.annotation.IgnoreAuth;
import com.pritefen.exception.ErrorCode;
import com.pritefen.mapper.UserMapper;
import com.pritefen.utils.LoginContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 登录拦截：按 token 请求头取出当前用户
 */
@Component
public class LoginInterceptor implements HandlerInterceptor {

    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private UserMapper userMapper;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Handlers that are not controller methods, such as resource handlers, go on to the token
        // check.
        if (handler instanceof HandlerMethod) {
            HandlerMethod method = (HandlerMethod) handler;
            if (method.hasMethodAnnotation(IgnoreAuth.class) || method.getBeanType().isAnnotationPresent(IgnoreAuth.class)) {
                return true;
            }
        }
        String token = request.getHeader("token");
        // A missing header skips the cache lookup and leaves userId null; the named cache must
        // exist, since getCache's result is used directly.
        Long userId = token == null ? null : cacheManager.getCache(LoginContext.TOKEN_CACHE).get(token, Long.class);
        // a token whose user no longer exists is refused too
        if (userId == null || userMapper.selectById(userId) == null) {
            ErrorCode.throwBusinessException(ErrorCode.NOT_LOGIN);
        }
        LoginContext.setUserId(userId);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Spring calls afterCompletion only for requests whose preHandle returned true, so every
        // id set above is cleared here.
        LoginContext.clear();
    }
}
