/*
 * Copies beans into new instances of another class by matching property names, one at a time or
 * across a list.
 */
package com.pritefen.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * 对象属性复制
 */
public final class ConvertUtil {

    private ConvertUtil() {
    }

    /**
     * 按同名属性复制为目标类型的新对象，source 为空时返回空
     */
    public static <T> T copy(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        // The target class needs a no-argument constructor. Properties with no matching readable
        // source keep their defaults.
        T target = BeanUtils.instantiateClass(clazz);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 逐个复制列表元素
     */
    public static <T> List<T> copyList(List<?> list, Class<T> clazz) {
        // Null elements become null entries; size and order are kept.
        return list.stream().map(item -> copy(item, clazz)).collect(Collectors.toList());
    }
}
