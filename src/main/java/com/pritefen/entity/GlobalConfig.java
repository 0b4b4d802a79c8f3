/*
 * Key-value setting: field is the key, value its setting, plus a remark.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 全局配置
 */
@Data
public class GlobalConfig extends BaseEntity {

    private String field;

    private String value;

    private String remark;
}
