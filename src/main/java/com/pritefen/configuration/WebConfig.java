package com.pritefen.configuration;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 登录拦截器与上传文件的访问
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Autowired
    private LoginInterceptor loginInterceptor;

    @Autowired
    private DfsConfig dfsConfig;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // /user/login stays open because no token exists yet, and /error so Spring's error
        // forwarding is not refused by the token check again.
        registry.addInterceptor(loginInterceptor).excludePathPatterns("/user/login", "/dfs/**", "/error");
    }

    /**
     * 上传的文件由 /dfs/** 提供
     */
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // The file: prefix is joined to dfs.path as given, so the path should end with a separator
        // for files to resolve inside that directory.
        registry.addResourceHandler("/dfs/**").addResourceLocations("file:" + dfsConfig.getPath());
    }
}
