/*
 * One visit: client IP address, user agent string and source page.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 访问记录
 */
@Data
public class GisVisited extends BaseEntity {

    private String ip;

    private String userAgent;

    /**
     * 来源页面
     */
    private String uri;
}
