/*
 * A plain id and name pair, used where only those two values are needed.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * id 与名称
 */
@Data
public class IdNameVO {

    private Long id;

    private String name;
}
