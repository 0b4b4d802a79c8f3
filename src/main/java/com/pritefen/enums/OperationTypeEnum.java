/*
 * Kinds of operation stored in OperationLog.businessType, with OTHER for the rest.
 */
package com.pritefen.enums;

/**
 * 操作日志的业务类型
 */
public enum OperationTypeEnum {
    OTHER,
    LOGIN,
    EXPORT,
    IMPORT,
    RESET,
    SET
}
