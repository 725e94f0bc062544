/*
 * Starts a Spring Boot context and prints what the AppConfig bean reports: its name, pod, runtime
 * and data environments, and the keys built from them. If a first non-option argument is given, it
 * also prints each key built with that argument added. It then prints whether the configured
 * environments match local or test. Last, it prints the package lists held by the shared
 * StackTraceManager, which context startup fills.
 */
package example;

import com.github.teltaria.starter.config.AppConfig;
import com.github.teltaria.starter.config.RuntimeEnvironment;
import com.github.teltaria.utils.java.stack.StackTraceManager;

import java.util.List;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts Spring Boot with the starter on the class path, then prints what AppConfig gives.
 * A command line argument that is not a --setting is used as the keys' identifier.
 */
@SpringBootApplication
public class ExampleApplication {
    
    public static void main(String[] args) {
        // Spring Boot turns arguments of the form --name=value into properties, so the required
        // spring.application settings can be given on the command line.
        ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args);
        AppConfig appConfig = context.getBean(AppConfig.class);
        System.out.println("applicationName=" + appConfig.getApplicationName());
        System.out.println("pod=" + appConfig.getPod());
        System.out.println("runtimeEnvironment=" + appConfig.getRuntimeEnvironment());
        System.out.println("dataEnvironment=" + appConfig.getDataEnvironment());
        System.out.println("runtimeEnvironmentKey=" + appConfig.getRuntimeEnvironmentKey());
        System.out.println("dataEnvironmentKey=" + appConfig.getDataEnvironmentKey());
        System.out.println("podKey=" + appConfig.getPodKey());
        // Non-option arguments are those not starting with "--". Only the first is used and any
        // others are ignored; with none, the identifier keys are skipped.
        List<String> identifiers = context.getBean(ApplicationArguments.class).getNonOptionArgs();
        if (!identifiers.isEmpty()) {
            String identifier = identifiers.get(0);
            System.out.println("runtimeEnvironmentKey(" + identifier + ")=" + appConfig.getRuntimeEnvironmentKey(identifier));
            System.out.println("dataEnvironmentKey(" + identifier + ")=" + appConfig.getDataEnvironmentKey(identifier));
            System.out.println("podKey(" + identifier + ")=" + appConfig.getPodKey(identifier));
        }
        System.out.println("matchAnyEnvironment(local, test)="
                + appConfig.matchAnyEnvironment(RuntimeEnvironment.local, RuntimeEnvironment.test));
        // The instance is process-wide, so these lists show what this context's startup added.
        System.out.println("packagePrefixs=" + StackTraceManager.getInstance().getPackagePrefixs());
        System.out.println("packageExecludes=" + StackTraceManager.getInstance().getPackageExecludes());
    }
}
