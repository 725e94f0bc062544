// Stand-in for the maker's utils library (com.github.teltaria.utils.java), which is not available here.
package com.github.teltaria.utils.java.stack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one shared instance keeps the package names that callers add to.
 */
public class StackTraceManager {
    private static final StackTraceManager INSTANCE = new StackTraceManager();
    
    private final List<String> packagePrefixs = new CopyOnWriteArrayList<>();
    
    private final List<String> packageExecludes = new CopyOnWriteArrayList<>();
    
    public static StackTraceManager getInstance() {
        return INSTANCE;
    }
    
    public List<String> getPackagePrefixs() {
        return packagePrefixs;
    }
    
    public List<String> getPackageExecludes() {
        return packageExecludes;
    }
}
