package com.pritefen.service;

import com.pritefen.entity.GisVisited;

import javax.servlet.http.HttpServletRequest;

/**
 * 访问记录服务
 */
public interface IGisVisitedService extends IBaseService<GisVisited> {

    /**
     * 由请求记录一次访问：客户端地址（优先 X-Forwarded-For）、浏览器标识、来源页面
     */
    Boolean add(HttpServletRequest request);
}
