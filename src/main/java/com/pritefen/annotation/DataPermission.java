package com.pritefen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据权限：调用前为查询条件填入可见的用户或部门
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataPermission {

    /**
     * 按部门而非用户限定
     */
    boolean department() default false;

    /**
     * 含本人所带团队的成员
     */
    boolean teamData() default false;

    /**
     * 含下级岗位（按部门时为下级部门）
     */
    boolean postChild() default true;

    /**
     * 这些部门的用户不受限
     */
    String[] ignoreDepartment() default {};

    /**
     * 这些岗位的用户不受限
     */
    String[] ignorePost() default {};
}
