/*
 * Data environments that external resource connections may target: test or online.
 */
package com.github.teltaria.starter.config;

public enum DataEnvironment {
    test,
    online,
}
