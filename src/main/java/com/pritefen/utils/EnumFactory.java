/*
 * Scans the classpath once, when the class is loaded, for class files in the com.pritefen.enums
 * package. It maps each enum's simple name to its constant names and serves every lookup from that
 * map. An I/O failure during the scan surfaces as an error that prevents the class from
 * initialising.
 */
package com.pritefen.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.util.ClassUtils;

/**
 * com.pritefen.enums 包下的全部枚举：简单类名到常量名
 */
public final class EnumFactory {

    private static final String PATTERN = "classpath*:com/pritefen/enums/*.class";

    /**
     * Built in the static initialiser, so the scan runs once per class loader. TreeMap keeps the
     * keys sorted by name.
     */
    private static final Map<String, List<String>> ENUMS = scan();

    private EnumFactory() {
    }

    /**
     * 全部枚举
     */
    public static Map<String, List<String>> getAllEnum() {
        // Every caller gets the same map instance.
        return ENUMS;
    }

    /**
     * 某枚举的常量名，key 为空或未知时为空列表
     */
    public static List<String> getEnumByKey(String key) {
        // Example: an unknown key and a null key both return an empty immutable list.
        return key == null ? List.of() : ENUMS.getOrDefault(key, List.of());
    }

    private static Map<String, List<String>> scan() {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        MetadataReaderFactory readerFactory = new CachingMetadataReaderFactory(resolver);
        Map<String, List<String>> ret = new TreeMap<>();
        try {
            for (Resource resource : resolver.getResources(PATTERN)) {
                String className = readerFactory.getMetadataReader(resource).getClassMetadata().getClassName();
                Class<?> clazz = ClassUtils.resolveClassName(className, EnumFactory.class.getClassLoader());
                // Classes in the package that are not enums are skipped. Two enums with the same
                // simple name would leave only the one scanned last.
                if (clazz.isEnum()) {
                    ret.put(clazz.getSimpleName(), Arrays.stream(clazz.getEnumConstants())
                            .map(constant -> ((Enum<?>) constant).name()).collect(Collectors.toList()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ret;
    }
}
