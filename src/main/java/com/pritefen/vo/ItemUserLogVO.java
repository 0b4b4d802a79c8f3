/*
 * Adds user and item names to the work log entity, with Lombok accessors.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemUserLog;

import lombok.Data;

/**
 * 工作日志及用户名、项目名
 */
@Data
public class ItemUserLogVO extends ItemUserLog {

    private String userName;

    private String itemName;
}
