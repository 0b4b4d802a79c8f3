/*
 * Records one logged operation: its title, OperationTypeEnum type, method and URL, the call
 * parameters as JSON, the acting user, and whether it succeeded along with any error message.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.OperationTypeEnum;

import lombok.Data;

/**
 * 操作日志
 */
@Data
public class OperationLog extends BaseEntity {

    private String title;

    private OperationTypeEnum businessType;

    private String method;

    private String url;

    /**
     * 调用参数（JSON）
     */
    private String params;

    private Long userId;

    private Boolean success;

    private String errorMsg;
}
