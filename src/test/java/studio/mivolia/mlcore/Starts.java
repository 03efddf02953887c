/*
 * Launches a launcher class in a child JVM with the mixin agent on a classpath of the compiled
 * classes plus the loader's saved classpath. It then asserts that the child exited with 0 within a
 * minute and logged the initialization lines for the expected platform, and it returns that
 * output.
 */
package studio.mivolia.mlcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Runs a start as the README gives it, in its own JVM, and checks that the mod initialized on it.
 */
public final class Starts {
    private Starts() {
    }

    public static String start(String loader, String launcher, boolean client, String platform) throws Exception {
        // Both this path and the agent path are relative, so the JVM must run from the module
        // directory.
        var classpath = "target/classes" + File.pathSeparator + Files.readString(Path.of("target", loader + ".classpath")).trim();
        var agent = "-javaagent:../stubs/mixin-agent/target/mixin-agent.jar" + (client ? "=client" : "");
        var process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent, "-cp", classpath, launcher)
            .redirectErrorStream(true).start();
        // Standard error is merged into this stream. Reading it to the end before waiting keeps
        // the child from blocking on a full pipe.
        var output = new String(process.getInputStream().readAllBytes());
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        assertEquals(0, process.exitValue(), output);
        assertTrue(output.contains("Moonlight Core is initializing!"), output);
        assertTrue(output.contains("Running on platform: " + platform), output);
        assertTrue(output.contains("Is development workspace: false"), output);
        return output;
    }
}
