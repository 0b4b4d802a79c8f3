/*
 * Records one visit per call: it takes the client address, user agent and referring page from the
 * request and inserts them as a GisVisited row.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.GisVisited;
import com.pritefen.mapper.GisVisitedMapper;
import com.pritefen.service.IGisVisitedService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * 访问记录服务实现
 */
@Service
public class GisVisitedServiceImpl extends ServiceImpl<GisVisitedMapper, GisVisited> implements IGisVisitedService {

    @Override
    public Boolean add(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        GisVisited gisVisited = new GisVisited();
        // the first address of X-Forwarded-For is the client's
        gisVisited.setIp(StringUtils.isNotBlank(forwarded) ? forwarded.split(",")[0].trim() : request.getRemoteAddr());
        gisVisited.setUserAgent(request.getHeader("User-Agent"));
        // The stored uri is the Referer header, so it is null when the browser sends none.
        gisVisited.setUri(request.getHeader("Referer"));
        return save(gisVisited);
    }
}
