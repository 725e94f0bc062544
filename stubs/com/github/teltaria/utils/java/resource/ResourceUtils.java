// Stand-in for the maker's utils library (com.github.teltaria.utils.java), which is not available here.
package com.github.teltaria.utils.java.resource;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

public class ResourceUtils {
    
    /**
     * Every resource of that name that the class's class loader sees.
     */
    public static Enumeration<URL> getResources(Class<?> clazz, String name) throws IOException {
        return clazz.getClassLoader().getResources(name);
    }
}
