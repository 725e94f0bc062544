/*
 * Holds the settings bound under the spring.application prefix: the name, both environments and
 * the base package include and exclude lists. Once binding is complete, afterPropertiesSet checks
 * them and stops startup with an Error when a required value is missing. Consumers such as
 * AppConfig can then read them without null checks.
 */
package com.github.teltaria.starter.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * With this prefix, a setting such as spring.application.runtimeEnvironment=test binds to the
 * runtimeEnvironment field as the enum constant test.
 */
@ConfigurationProperties("spring.application")
public class AppConfigProperties implements InitializingBean {
    /**
     * 项目名
     */
    private String name;
    /**
     * 脚本执行环境<br>
     */
    private RuntimeEnvironment runtimeEnvironment;
    /**
     * 数据环境, 即连接的外部资源配置，是测试环境的或线上环境的<br>
     */
    private DataEnvironment dataEnvironment;
    /**
     * basePackage配置<br>
     */
    private List<String> basePackages;
    /**
     * basePackage排除配置<br>
     */
    private List<String> basePackageExecludes;
    
    /**
     * The name must be non-empty, both environments must be set, and basePackages must contain at
     * least one entry. Throwing Error rather than an exception marks a missing setting as fatal to
     * startup.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        if (name == null || name.isEmpty()) {
            throw new Error("缺少配置: spring.application.name");
        }
        if (runtimeEnvironment == null) {
            throw new Error("缺少配置: spring.application.runtimeEnvironment");
        }
        if (dataEnvironment == null) {
            throw new Error("缺少配置: spring.application.dataEnvironment");
        }
        if (basePackages == null || basePackages.isEmpty()) {
            throw new Error("配置为空: spring.application.basePackages");
        }
        // The exclude list is the only optional setting. It defaults to an empty mutable list so
        // callers can iterate it, or addAll from it, without a null check.
        if (basePackageExecludes == null) {
            basePackageExecludes = new ArrayList<>();
        }
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public RuntimeEnvironment getRuntimeEnvironment() {
        return runtimeEnvironment;
    }
    
    public void setRuntimeEnvironment(RuntimeEnvironment runtimeEnvironment) {
        this.runtimeEnvironment = runtimeEnvironment;
    }
    
    public DataEnvironment getDataEnvironment() {
        return dataEnvironment;
    }
    
    public void setDataEnvironment(DataEnvironment dataEnvironment) {
        this.dataEnvironment = dataEnvironment;
    }
    
    public List<String> getBasePackages() {
        return basePackages;
    }
    
    public void setBasePackages(List<String> basePackages) {
        this.basePackages = basePackages;
    }
    
    public List<String> getBasePackageExecludes() {
        return basePackageExecludes;
    }
    
    public void setBasePackageExecludes(List<String> basePackageExecludes) {
        this.basePackageExecludes = basePackageExecludes;
    }
    
    @Override
    public String toString() {
        // Reads through the getters, so after afterPropertiesSet the exclude list prints as []
        // rather than null.
        return "AppConfigProperties("
                + "name=" + this.getName()
                + ", runtimeEnvironment=" + this.getRuntimeEnvironment()
                + ", dataEnvironment=" + this.getDataEnvironment()
                + ", basePackages=" + this.getBasePackages()
                + ", basePackageExecludes=" + this.getBasePackageExecludes() + ")";
    }
}
