/*
 * Tests AppConfig by starting a real context through ApplicationContextRunner, so the bean comes
 * only from the starter's auto-configuration registration. Each test builds its own context from
 * settings in key=value form. The checks cover keys built as name_environment, then the pod, then
 * an optional identifier, each joined by underscores. They cover environment matching, startup
 * failing with an Error that names the bad setting, and packages being handed to the
 * StackTraceManager singleton. That singleton outlives every context, so its lists are cleared
 * before each test.
 */
package com.github.teltaria.starter.config;

import static org.assertj.core.api.Assertions.assertThat;

import com.github.teltaria.utils.java.stack.StackTraceManager;

import java.net.InetAddress;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Configuration;

/**
 * Starts a context as an application does: AppConfig comes in only through the starter's
 * auto-configuration registration, not through a scan of its package.
 */
class AppConfigTest {
    private static final String NAME = "spring.application.name=app";
    private static final String RUNTIME = "spring.application.runtimeEnvironment=local";
    private static final String DATA = "spring.application.dataEnvironment=test";
    private static final String BASE = "spring.application.basePackages=com.a,com.b";
    
    @Configuration
    @EnableAutoConfiguration
    static class Application {
    }
    
    /**
     * The same singleton is shared by every context and test, which is why its lists must be
     * emptied between runs.
     */
    private final StackTraceManager stackTraceManager = StackTraceManager.getInstance();
    
    private static ApplicationContextRunner runner(String... settings) {
        return new ApplicationContextRunner().withUserConfiguration(Application.class).withPropertyValues(settings);
    }
    
    /**
     * Startup appends to the singleton's lists, so leftovers from an earlier context would break
     * the containsExactly checks.
     */
    @BeforeEach
    void clearStackTraceManager() {
        stackTraceManager.getPackagePrefixs().clear();
        stackTraceManager.getPackageExecludes().clear();
    }
    
    @Test
    void keysAreBuiltFromTheSettingsAndThePod() throws Exception {
        // The pod part of a key is expected to be the local host name, so the test looks it up the
        // same way.
        String pod = InetAddress.getLocalHost().getHostName();
        runner(NAME, RUNTIME, DATA, BASE).run(context -> {
            AppConfig appConfig = context.getBean(AppConfig.class);
            // Example: name app and runtime local give app_local, and identifier x adds _x to make
            // app_local_x.
            assertThat(appConfig.getRuntimeEnvironmentKey()).isEqualTo("app_local");
            assertThat(appConfig.getRuntimeEnvironmentKey("x")).isEqualTo("app_local_x");
            assertThat(appConfig.getDataEnvironmentKey()).isEqualTo("app_test");
            assertThat(appConfig.getDataEnvironmentKey("x")).isEqualTo("app_test_x");
            // The pod key builds on the runtime environment (local), not the data environment
            // (test).
            assertThat(appConfig.getPodKey()).isEqualTo("app_local_" + pod);
            assertThat(appConfig.getPodKey("x")).isEqualTo("app_local_" + pod + "_x");
        });
    }
    
    @Test
    void matchAnyEnvironment() {
        runner(NAME, RUNTIME, DATA, BASE).run(context -> {
            AppConfig appConfig = context.getBean(AppConfig.class);
            assertThat(appConfig.matchAnyEnvironment(RuntimeEnvironment.test, RuntimeEnvironment.local)).isTrue();
            assertThat(appConfig.matchAnyEnvironment(RuntimeEnvironment.online, RuntimeEnvironment.st)).isFalse();
            // A null array yields false rather than an exception.
            assertThat(appConfig.matchAnyEnvironment((RuntimeEnvironment[]) null)).isFalse();
        });
    }
    
    @Test
    void startupStopsWithAnErrorNamingTheMissingSetting() {
        assertStartupFails("缺少配置: spring.application.name", runner(RUNTIME, DATA, BASE));
        // An empty value counts as missing and gives the same message.
        assertStartupFails("缺少配置: spring.application.name", runner("spring.application.name=", RUNTIME, DATA, BASE));
        assertStartupFails("缺少配置: spring.application.runtimeEnvironment", runner(NAME, DATA, BASE));
        assertStartupFails("缺少配置: spring.application.dataEnvironment", runner(NAME, RUNTIME, BASE));
        // An empty basePackages gives a different message from the missing-setting cases above.
        assertStartupFails("配置为空: spring.application.basePackages",
                runner(NAME, RUNTIME, DATA, "spring.application.basePackages="));
    }
    
    /**
     * The root cause must be an Error, not an Exception, and its message must match exactly.
     */
    private static void assertStartupFails(String message, ApplicationContextRunner runner) {
        runner.run(context -> assertThat(context).getFailure()
                .hasRootCauseInstanceOf(Error.class).hasRootCauseMessage(message));
    }
    
    @Test
    void startupHandsThePackagesToTheSharedStackTraceManager() {
        runner(NAME, RUNTIME, DATA, BASE).run(context -> {
            // With no basePackageExecludes setting, the bean's list stays empty, yet the manager
            // still receives one default exclude.
            assertThat(context.getBean(AppConfig.class).getBasePackageExecludes()).isEmpty();
            assertThat(stackTraceManager.getPackagePrefixs()).containsExactly("com.a", "com.b");
            assertThat(stackTraceManager.getPackageExecludes()).containsExactly("com.ruoshui.utils");
        });
        // Without this clear, the second context would append to the first context's entries.
        clearStackTraceManager();
        // When excludes are given, the list is exactly these two names in order, so the default
        // name is not added a second time.
        runner(NAME, RUNTIME, DATA, BASE, "spring.application.basePackageExecludes=com.x,com.ruoshui.utils")
                .run(context -> assertThat(stackTraceManager.getPackageExecludes())
                        .containsExactly("com.x", "com.ruoshui.utils"));
    }
}
