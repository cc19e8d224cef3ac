package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jaltevia.StartRun;
import org.junit.jupiter.api.Test;

/**
 * Tornadoes from the start, on the flat ground of a new world: how they come about, what they do to
 * blocks and entities, and how they end. A tornado appears 64 blocks above the ground; a block right
 * under that point stops its spawning descent at once, so it then falls steadily and lands at about
 * tick 320.
 */
class TornadoStartTest {
    static String run(String config, String... lines) throws IOException {
        Path dir = Files.createTempDirectory("jaltevia-storm");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/jaltevia.json"), "\\!WCV\\!=9\n" + config);
        return StartRun.runIn(dir, lines);
    }

    /** Where the first listed entity of that kind is: x, y, z. */
    static double[] at(String out, String kind) {
        Matcher m = Pattern.compile("\\[entity\\] " + kind + " #\\d+ at (\\S+) (\\S+) (\\S+)").matcher(out);
        assertTrue(m.find(), out);
        return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3))};
    }

    @Test
    void debugForcePathBringsAStageTwoOrTheSevereStormsStage() throws IOException {
        String out = run("R_debug=true\n", "key debug_menu", "click Force Tornado", "tick 1",
                "/jaltevia set severe_storm true 5", "tick 100", "click Force Tornado", "tick 1");
        assertTrue(out.contains("[entity+] jaltevia:stage2") && out.contains("[entity+] jaltevia:stage5"), out);
    }

    @Test
    void tornadoMovesRipsReplacesLiftsAndItsDebrisLandsAsBlocks() throws IOException {
        String[] out = run("R_debug=true\n", "/setblock 40 126 0 minecraft:stone", "/summon jaltevia:stage4 40 64 0",
                "tick 400", "entities", "count -60 63 -60 60 63 60", "key debug_menu", "click Kill Tornadoes", "tick 60",
                "count -80 64 -80 80 66 80").split("\\[entity-\\] jaltevia:stage4");
        double[] tornado = at(out[0], "jaltevia:stage4");
        assertTrue(Math.abs(tornado[0] - 40.5) + Math.abs(tornado[2] - 0.5) > 10, "moved: " + out[0]);
        assertTrue(at(out[0], "minecraft:player")[1] > 70, "lifted: " + out[0]);
        // The table replaces grass that was not ripped with dirt or coarse dirt
        assertTrue(out[0].contains("[count] minecraft:coarse_dirt"), out[0]);
        // Ripped ground flies as debris; once the tornado is gone it falls and lands as blocks
        assertTrue(out[0].contains("[entity+] jaltevia:debris"), out[0]);
        assertTrue(Pattern.compile("\\[count\\] (?!minecraft:air)").matcher(out[1]).find(), "landed: " + out[1]);
    }

    @Test
    void dispellerRippedIntoDebrisAndCarriedDispelsTheTornado() throws IOException {
        // A column of dispellers beside the point where the tornado appears; the toast is the
        // player's reward for a dispelled stage 2 tornado, given within 64 blocks up or down. The
        // stone under that point makes it fall steadily, so it is dispelled low enough for the
        // player on the ground, not wherever its random spawning descent has taken it
        String[] lines = new String[22];
        for (int i = 0; i < 19; i++) lines[i] = "/setblock 11 " + (118 + i) + " 10 jaltevia:tornado_dispeller";
        lines[19] = "/setblock 10 126 10 minecraft:stone";
        lines[20] = "/summon jaltevia:stage2 10 64 10";
        lines[21] = "tick 160";
        String out = run("", lines);
        assertTrue(out.contains("[entity+] jaltevia:debris") && out.contains("[toast] Challenge Complete! Storm Slayer I"), out);
    }

    @Test
    void dispelAllTornadoesDispelsEveryTornado() throws IOException {
        // A dispelled tornado rises to its cloud and ends there, unless it revives (1 in 10): of three, one ends
        String out = run("max_tornadoes=3\n", "/jaltevia dispel_all_tornadoes", "/summon jaltevia:stage2 10 64 10",
                "/summon jaltevia:stage2 -60 64 10", "/summon jaltevia:stage2 80 64 10", "tick 1", "/jaltevia dispel_all_tornadoes", "tick 60");
        assertTrue(out.contains("[chat] No active tornadoes") && out.contains("[chat] Dispelling all tornadoes"), out);
        assertTrue(out.contains("[entity-] jaltevia:stage2"), out);
    }

    @Test
    void detectorPowersTheSirenWhileATornadoIsInRangeAndStopsOnceItIsGone() throws IOException {
        // Killed rather than dispelled: a dispelled tornado ends only when its random rise reaches its cloud
        String[] out = run("R_debug=true\n", "/setblock 0 64 3 jaltevia:tornado_detector", "/setblock 1 64 3 jaltevia:siren",
                "/summon jaltevia:stage2 40 64 0", "tick 20", "key debug_menu", "click Kill Tornadoes", "tick 20",
                "count 1 64 3 1 64 3").split("\\[entity-\\] jaltevia:stage2", 2);
        assertTrue(out[0].contains("[sound] jaltevia:storm.tornado_siren @ 1.5 64.5 3.5"), out[0]);
        assertTrue(out[1].contains("[count] jaltevia:siren[powered=false]"), out[1]);
    }

    @Test
    void closedCanopyBlocksMovementAndUseOpensIt() throws IOException {
        // A tornado appears 64 blocks over the highest block that blocks movement at the middle of its chunk
        String out = run("", "/setblock 8 100 8 jaltevia:adjustable_canopy", "/summon jaltevia:stage2 10 64 10", "tick 1",
                "use 8 100 8", "count 8 100 8 8 100 8", "/summon jaltevia:stage2 10 64 10", "tick 1");
        int closed = out.indexOf("[sound] jaltevia:storm.wind_tornado_mono @ 10.5 184.5 10.5");
        int opened = out.indexOf("[sound] jaltevia:wood_canopy.switch");
        int open = out.indexOf("[sound] jaltevia:storm.wind_tornado_mono @ 10.5 147.5 10.5");
        assertTrue(closed >= 0 && closed < opened && opened < open && out.contains("adjustable_canopy[open=true]"), out);
    }
}
