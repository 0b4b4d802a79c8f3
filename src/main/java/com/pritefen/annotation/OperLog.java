/*
 * Marks methods whose calls OperLogAspect records, copying title and businessType into every saved
 * log row.
 */
package com.pritefen.annotation;

import com.pritefen.enums.OperationTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 记录操作日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OperLog {

    String title();

    OperationTypeEnum businessType() default OperationTypeEnum.OTHER;
}
