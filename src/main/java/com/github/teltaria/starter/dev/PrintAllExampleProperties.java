/*
 * Prints each key=value line from every default-properties/application.properties resource that
 * ResourceUtils finds for this class. The output shows the shipped default settings in one
 * listing.
 */
package com.github.teltaria.starter.dev;

import com.github.teltaria.utils.java.charset.Charsets;
import com.github.teltaria.utils.java.io.IOUtils;
import com.github.teltaria.utils.java.resource.ResourceUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.function.Consumer;

public class PrintAllExampleProperties {
    
    public static void main(String... args) throws IOException {
        print(null);
    }
    
    public static void print(Consumer<String> printer) throws IOException {
        // A null printer falls back to standard output, which is the path main takes.
        if (printer == null) {
            printer = (line) -> System.out.println(line);
        }
        // Copied into a final local because the lambda below cannot capture the reassigned
        // parameter.
        final Consumer<String> linePrinter = printer;
        Enumeration<URL> urls = ResourceUtils.getResources(PrintAllExampleProperties.class, "default-properties/application.properties");
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            IOUtils.readLineLarge(url, Charsets.UTF_8, (line) -> {
                // 只输出包含 "=" 的行
                if (!line.contains("=")) {
                    return;
                }
                linePrinter.accept(line);
            });
        }
    }
    
    
}
