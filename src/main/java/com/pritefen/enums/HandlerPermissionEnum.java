/*
 * Three ways to match a task handler, each with a Chinese display label.
 */
package com.pritefen.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 任务处理人的匹配方式
 */
@Getter
@AllArgsConstructor
public enum HandlerPermissionEnum {
    POST("岗位"),
    DEPARTMENT("部门"),
    USER("用户");

    private final String label;
}
