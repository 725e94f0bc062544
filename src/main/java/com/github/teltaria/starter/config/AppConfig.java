/*
 * Exposes the configured application name, runtime and data environments, package lists and this
 * machine's host name, and builds key strings from them. At startup init stores the host name in
 * pod, logs each setting, and adds the configured package prefixes and excludes to the shared
 * StackTraceManager instance. The key methods join the name, an environment name and, optionally,
 * the pod or an identifier with underscores. They therefore depend on init having run and on
 * AppConfigProperties having rejected missing values.
 */
package com.github.teltaria.starter.config;

import com.github.teltaria.utils.java.stack.StackTraceManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目基础配置
 */
@Service
public class AppConfig {
    private static final Logger log = LoggerFactory.getLogger(AppConfig.class);
    
    @Autowired
    private AppConfigProperties appConfigProperties;
    
    /**
     * Host name of the local machine, set once in init and null until then.
     */
    private String pod;
    
    @PostConstruct
    private void init() {
        try {
            pod = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // If the local host cannot be resolved, bean creation fails, so the context never
            // starts without a pod value.
            throw new RuntimeException(e);
        }
        log.info("applicationName={}", appConfigProperties.getName());
        log.info("runtimeEnvironment={}", appConfigProperties.getRuntimeEnvironment());
        log.info("dataEnvironment={}", appConfigProperties.getDataEnvironment());
        log.info("pod={}", pod);
        log.info("basePackages={}", appConfigProperties.getBasePackages());
        log.info("basePackageExecludes={}", appConfigProperties.getBasePackageExecludes());
        {// stack trace
            StackTraceManager stackTraceManager = StackTraceManager.getInstance();
            // StackTraceManager is a shared instance, so these additions apply process-wide and
            // not only to this bean.
            stackTraceManager.getPackagePrefixs().addAll(getBasePackages());
            stackTraceManager.getPackageExecludes().addAll(getBasePackageExecludes());
            // The contains check keeps this prefix from being added a second time when the
            // configured excludes already list it.
            if (!stackTraceManager.getPackageExecludes().contains("com.ruoshui.utils")) {
                stackTraceManager.getPackageExecludes().add("com.ruoshui.utils");
            }
        }
    }
    
    public RuntimeEnvironment getRuntimeEnvironment() {
        return appConfigProperties.getRuntimeEnvironment();
    }
    
    public DataEnvironment getDataEnvironment() {
        return appConfigProperties.getDataEnvironment();
    }
    
    /**
     * Enum constants are compared by identity. A null array or no arguments gives false, and the
     * loop returns true at the first argument equal to the configured runtime environment.
     */
    public boolean matchAnyEnvironment(RuntimeEnvironment... runtimeEnvironments) {
        if (runtimeEnvironments == null) {
            return false;
        }
        for (RuntimeEnvironment enviroment : runtimeEnvironments) {
            if (enviroment == appConfigProperties.getRuntimeEnvironment()) {
                return true;
            }
        }
        return false;
    }
    
    public String getRuntimeEnvironmentKey() {
        // For example, name "shop" with runtime environment test gives "shop_test", and the
        // identifier overload gives "shop_test_" + identifier.
        return appConfigProperties.getName() + "_" + appConfigProperties.getRuntimeEnvironment().name();
    }
    
    public String getRuntimeEnvironmentKey(String identifier) {
        return appConfigProperties.getName() + "_" + appConfigProperties.getRuntimeEnvironment().name() + "_" + identifier;
    }
    
    public String getDataEnvironmentKey() {
        // Same shape as the runtime key but uses the data environment, so name "shop" with data
        // environment online gives "shop_online".
        return appConfigProperties.getName() + "_" + appConfigProperties.getDataEnvironment().name();
    }
    
    public String getDataEnvironmentKey(String identifier) {
        return appConfigProperties.getName() + "_" + appConfigProperties.getDataEnvironment().name() + "_" + identifier;
    }
    
    public String getPodKey() {
        // Scoped to one machine: name "shop", runtime online and pod "host-1" give
        // "shop_online_host-1". This relies on init having set pod; otherwise the text "null"
        // appears.
        return appConfigProperties.getName() + "_" + appConfigProperties.getRuntimeEnvironment().name() + "_" + pod;
    }
    
    public String getPodKey(String identifier) {
        return appConfigProperties.getName() + "_" + appConfigProperties.getRuntimeEnvironment().name() + "_" + pod
                + "_" + identifier;
    }
    
    public String getApplicationName() {
        return appConfigProperties.getName();
    }
    
    public String getPod() {
        return pod;
    }
    
    public List<String> getBasePackages() {
        return appConfigProperties.getBasePackages();
    }
    
    public List<String> getBasePackageExecludes() {
        return appConfigProperties.getBasePackageExecludes();
    }
    
    
}
