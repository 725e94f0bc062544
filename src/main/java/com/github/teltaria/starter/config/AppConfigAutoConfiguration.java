/*
 * Scans this package so AppConfig is created and enables binding of AppConfigProperties when this
 * configuration class is loaded.
 */
package com.github.teltaria.starter.config;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("com.github.teltaria.starter.config")
@EnableConfigurationProperties(AppConfigProperties.class)
public class AppConfigAutoConfiguration {
    
}
