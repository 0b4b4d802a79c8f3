/*
 * Marks a method by the kind of business resource whose owner it hands over, given by
 * resourceEnum.
 */
package com.pritefen.annotation;

import com.pritefen.enums.BusinessResourceEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 记录业务资源负责人的移交
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Transfer {

    BusinessResourceEnum resourceEnum();
}
