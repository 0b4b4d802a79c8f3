/*
 * Stores the application context in a static field when Spring sets up this bean, so the active
 * profile can be read from static code.
 */
package com.pritefen.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 上下文
 */
@Component
public class SpringContextHolder implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /**
     * 当前激活的环境，未激活时为 null
     */
    public static String getActiveProfile() {
        String[] profiles = context.getEnvironment().getActiveProfiles();
        // When several profiles are active, only the first listed is returned.
        return profiles.length == 0 ? null : profiles[0];
    }
}
