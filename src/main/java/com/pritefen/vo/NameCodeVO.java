/*
 * A name and code pair. Lombok generates both a no-argument constructor and a constructor taking
 * name, then code, in field order.
 */
package com.pritefen.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 名称与编码
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NameCodeVO {

    private String name;

    private String code;
}
