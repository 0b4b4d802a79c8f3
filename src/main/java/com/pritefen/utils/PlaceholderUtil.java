/*
 * Lists and fills ${name} placeholders in text using one shared pattern.
 */
package com.pritefen.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本中 ${name} 形式的取值占位
 */
public final class PlaceholderUtil {

    /**
     * The name runs from ${ to the first closing brace and must be non-empty, so ${} is left as
     * plain text.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    private PlaceholderUtil() {
    }

    /**
     * 文本引用的名称，按出现顺序、不重复
     */
    public static List<String> names(String text) {
        // LinkedHashSet drops repeats and keeps first-seen order: ${a}${b}${a} gives [a, b].
        Set<String> ret = new LinkedHashSet<>();
        Matcher matcher = PLACEHOLDER.matcher(text == null ? "" : text);
        while (matcher.find()) {
            ret.add(matcher.group(1));
        }
        return new ArrayList<>(ret);
    }

    /**
     * 以 values 中的值替换占位，没有值的占位保持原样
     */
    public static String fill(String text, Map<String, ?> values) {
        if (text == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuilder ret = new StringBuilder();
        while (matcher.find()) {
            Object value = values.get(matcher.group(1));
            // quoteReplacement keeps $ and \ in values literal. An unknown name writes the whole
            // match back, so ${x} stays ${x}.
            matcher.appendReplacement(ret, Matcher.quoteReplacement(value == null ? matcher.group() : value.toString()));
        }
        return matcher.appendTail(ret).toString();
    }
}
