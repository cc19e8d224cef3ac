/*
 * Runs the program once in a JUnit temporary folder, feeding it one command for each kind of
 * content the start registers (a command, an item, a block and an entity), then checks that the
 * config file was written under that folder and that each command printed its line.
 */
package net.jaltevia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    /** onInitialize wrote the config file and registered the commands, items, blocks and entities. */
    @Test
    void startInitialisesTheModAndAnswersACommand(@TempDir Path dir) throws Exception {
        // Each command reaches a different registry, so a missing registration shows up as one
        // missing line below.
        String out = StartRun.runIn(dir, "/jaltevia set gale true", "/give Player jaltevia:wind_vessel", "/setblock 2 64 2 jaltevia:turbine",
                "/summon jaltevia:gale_wight 5 64 5", "quit");
        assertTrue(Files.exists(dir.resolve("config/jaltevia.json")));
        assertTrue(out.contains("[chat] Setting gale to true"), out);
        assertTrue(out.contains("[chat] Gave 1 [jaltevia:wind_vessel] to Player"), out);
        assertTrue(out.contains("[chat] Changed the block at 2, 64, 2"), out);
        assertTrue(out.contains("[entity+] jaltevia:gale_wight"), out);
    }
}
