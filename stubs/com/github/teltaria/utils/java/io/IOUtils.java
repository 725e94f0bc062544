// Stand-in for the maker's utils library (com.github.teltaria.utils.java), which is not available here.
package com.github.teltaria.utils.java.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.function.Consumer;

public class IOUtils {
    
    /**
     * Hands each line to the consumer as it is read, so the whole text is never held at once.
     */
    public static void readLineLarge(URL url, Charset charset, Consumer<String> consumer) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                consumer.accept(line);
            }
        }
    }
}
