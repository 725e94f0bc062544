/*
 * Runtime environments the application can run in. Every constant uses the no-argument
 * constructor, so getDataEnvironment returns the constant itself.
 */
package com.github.teltaria.starter.config;

public enum RuntimeEnvironment {
    test,
    local,
    online,
    st,
    ;
    
    private RuntimeEnvironment dataEnvironment;
    
    RuntimeEnvironment() {
        this.dataEnvironment = this;
    }
    
    RuntimeEnvironment(RuntimeEnvironment dataEnvironment) {
        this.dataEnvironment = dataEnvironment;
    }
    
    public RuntimeEnvironment getDataEnvironment() {
        return dataEnvironment;
    }
}
