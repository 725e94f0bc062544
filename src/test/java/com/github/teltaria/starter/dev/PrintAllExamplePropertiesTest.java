/*
 * Checks that PrintAllExampleProperties.print passes its consumer each setting line from every
 * bundled example file: five lines in order from one file and one line from the second.
 */
package com.github.teltaria.starter.dev;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PrintAllExamplePropertiesTest {
    
    @Test
    void printsTheLinesWithEqualsOfEveryBundledFile() throws Exception {
        List<String> lines = new ArrayList<>();
        // lines::add keeps the lines in call order for containsSequence, and the size of six shows
        // the second file's comment line is left out.
        PrintAllExampleProperties.print(lines::add);
        // The test class path holds a second file, of one comment line and one setting.
        assertThat(lines).hasSize(6).contains("test.second=1").containsSequence(
                "spring.application.name=app",
                "spring.application.runtimeEnvironment=local",
                "spring.application.dataEnvironment=test",
                "spring.application.basePackages=com.example",
                "spring.application.basePackageExecludes=com.example.generated");
    }
}
