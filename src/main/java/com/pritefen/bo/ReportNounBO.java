/*
 * A noun's id and name with its value as text.
 */
package com.pritefen.bo;

import lombok.Data;

/**
 * 名词及其取值
 */
@Data
public class ReportNounBO {

    private Long id;

    private String name;

    private String value;
}
