package com.ralvalor.collect.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Static access to the application's settings (application.properties and any override of it).
 */
@Component
public class ConfigUtil implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        ConfigUtil.environment = environment;
    }

    /**
     * 根据配置项名称获取配置值，没有该配置项时返回null
     */
    public static Object getValue(String key) {
        return environment.getProperty(key);
    }
}
