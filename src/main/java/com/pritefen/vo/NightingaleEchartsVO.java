/*
 * One chart entry made of a name label and a Long value.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * 南丁格尔玫瑰图的一项
 */
@Data
public class NightingaleEchartsVO {

    private String name;

    private Long value;
}
