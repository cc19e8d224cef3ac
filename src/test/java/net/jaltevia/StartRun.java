package net.jaltevia;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Runs the program the way the start does (mixins applied, a fresh program each run), feeding it
 * the given lines, and returns what it printed.
 */
public final class StartRun {
    public static String run(String... lines) {
        try {
            return host.Main.run(List.of(lines), Files.createTempDirectory("jaltevia-run"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs in the given folder, so that a second run finds what the first one saved. */
    public static String runIn(Path workDir, String... lines) {
        try {
            return host.Main.run(List.of(lines), workDir);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
