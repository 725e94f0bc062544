// Stand-in for the maker's utils library (com.github.teltaria.utils.java), which is not available here.
package com.github.teltaria.utils.java.charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
