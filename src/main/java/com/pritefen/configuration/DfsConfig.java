package com.pritefen.configuration;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 文件存储：path 为本地目录，domain 为其对外地址（/dfs/）
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "dfs")
public class DfsConfig {

    /**
     * It is prefixed with file: as a resource location, so it should end with a slash.
     */
    private String path;

    private String domain;
}
