/*
 * Item states from not started, through ongoing, to finished or terminated.
 */
package com.pritefen.enums;

/**
 * 项目状态：未开始、进行中、已完成、已终止
 */
public enum ItemStateEnum {
    NOT_STARTED,
    ONGOING,
    FINISHED,
    TERMINATED
}
