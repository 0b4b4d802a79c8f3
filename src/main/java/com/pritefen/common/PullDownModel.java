/*
 * Dropdown option: an id and the name shown for it.
 */
package com.pritefen.common;

import lombok.Data;

/**
 * 下拉选项
 */
@Data
public class PullDownModel {

    private Long id;

    private String name;
}
