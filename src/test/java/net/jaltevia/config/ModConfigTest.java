/*
 * Checks that loading the config with no file present writes one holding the defaults, and that
 * values edited in that file are read back clamped to their ranges.
 */
package net.jaltevia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class ModConfigTest {
    @Test
    void writesDefaultsThenReadsChangedValuesClamped() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("jaltevia.json");
        // Removing the file makes the next load write the defaults instead of reading old values.
        Files.deleteIfExists(file);

        ModConfig.loadConfig();
        Properties written = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            written.load(in);
        }
        assertEquals("2", written.getProperty("max_tornadoes"));
        assertEquals(2, ModConfig.getMaxTornadoes());
        // A file the load has just written raises no outdated-version warning.
        assertFalse(ModConfig.WARN_DUE_TO_OUTDATED_VERSION);

        written.setProperty("max_tornadoes", "99");
        written.setProperty("tornado_detector_range", "3");
        try (Writer out = Files.newBufferedWriter(file)) {
            written.store(out, null);
        }
        ModConfig.loadConfig();
        // 99 is read back as 10 and a detector range of 3 as 16, so both limits of the clamp are
        // exercised.
        assertEquals(10, ModConfig.getMaxTornadoes());
        assertEquals(16, ModConfig.getTornadoDetectorRange());
    }
}
