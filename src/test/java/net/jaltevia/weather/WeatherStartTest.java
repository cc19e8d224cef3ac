package net.jaltevia.weather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jaltevia.StartRun;
import org.junit.jupiter.api.Test;

/**
 * The six commands through the program's own dispatcher, seen as the player sees them: the feedback,
 * and the client's copy of the state (from the status packets) in the debug menu. Then the daily
 * roll and the world data, saved and read back by the next start.
 */
class WeatherStartTest {
    static Path world(String config) throws IOException {
        Path dir = Files.createTempDirectory("jaltevia-weather");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/jaltevia.json"), "\\!WCV\\!=9\n" + config);
        return dir;
    }

    /** Runs with the debug menu open; part i (from 1) starts at the i-th printed menu. */
    static String[] menus(String... lines) throws IOException {
        String[] all = new String[lines.length + 1];
        all[0] = "key debug_menu";
        System.arraycopy(lines, 0, all, 1, lines.length);
        return StartRun.runIn(world("R_debug=true\n"), all).split("\\[screen\\] title:");
    }

    static float value(String menu, String name) {
        Matcher m = Pattern.compile(name + ": ([0-9.]+)").matcher(menu);
        assertTrue(m.find(), menu);
        return Float.parseFloat(m.group(1));
    }

    @Test
    void windyStartsAndStopsTheWind() throws IOException {
        String[] out = menus("/jaltevia set windy true", "tick 40", "screen", "/jaltevia set windy false", "tick 2", "screen");
        assertTrue(out[0].contains("[chat] Setting windy to true") && out[0].contains("[sound] jaltevia:storm.wind_blow"), out[0]);
        assertTrue(value(out[1], "Wind Speed") > 0, out[1]);
        assertEquals(0, value(out[2], "Wind Speed"), out[2]);
    }

    @Test
    void galeStartsAndStops() throws IOException {
        String[] out = menus("/jaltevia set gale true", "tick 2", "screen", "/jaltevia set gale false", "tick 2", "screen");
        assertTrue(out[0].contains("[chat] Setting gale to true") && out[0].contains("[sound] jaltevia:storm.gale_wind"), out[0]);
        assertTrue(out[1].contains("Gale: true"), out[1]);
        assertTrue(out[2].contains("Gale: false"), out[2]);
    }

    @Test
    void downpourStartsTheRainAndEnds() throws IOException {
        String[] out = menus("/jaltevia set downpour true", "tick 60", "screen", "/jaltevia set downpour false", "tick 60", "screen");
        assertTrue(out[0].contains("[chat] Setting downpour to true") && out[0].contains("[weather] rain=true thunder=false"), out[0]);
        assertTrue(out[1].contains("Downpour: true"), out[1]);
        assertTrue(out[2].contains("Downpour: false"), out[2]);
    }

    @Test
    void severeStormStartsThunderAtItsStageAndEnds() throws IOException {
        String[] out = menus("/jaltevia set severe_storm true 3", "tick 150", "screen", "/jaltevia set severe_storm false", "tick 60", "screen");
        assertTrue(out[0].contains("[chat] Setting severe storm to true with stage 3") && out[0].contains("[weather] rain=true thunder=true"), out[0]);
        assertTrue(out[1].contains("Severe: true") && out[1].contains("Storm Stage: 3"), out[1]);
        assertTrue(out[2].contains("Severe: false"), out[2]);
    }

    @Test
    void updateConfigRereadsTheFile() throws Exception {
        Path dir = world("");
        Path config = dir.resolve("config/jaltevia.json");
        // The file is changed while the program runs, just before the command is read
        BufferedReader in = new BufferedReader(new StringReader(String.join("\n", "key debug_menu", "/jaltevia update_config", "key debug_menu", "quit"))) {
            @Override
            public String readLine() throws IOException {
                String line = super.readLine();
                if ("/jaltevia update_config".equals(line)) Files.writeString(config, "\\!WCV\\!=9\nR_debug=true\n");
                return line;
            }
        };
        String out = host.Main.run(new String[0], in, dir);
        String[] parts = out.split("\\[chat\\] Updated config");
        assertEquals(2, parts.length, out);
        assertFalse(parts[0].contains("DebugMenuScreen"), parts[0]);
        assertTrue(parts[1].contains("DebugMenuScreen"), parts[1]);
    }

    @Test
    void skippingTheNightRollsTheDayAndQueuesTheWeather() throws IOException {
        Path dir = world("base_storm_chance_out_of_100=100\n");
        StartRun.runIn(dir, "/time set 13000", "/setblock 2 64 0 minecraft:red_bed", "tick 1", "use 2 64 0", "tick 110", "quit");
        assertTrue(Files.readString(dir.resolve("world/wswdata_c.properties")).contains("executor=THUNDER"));
    }

    @Test
    void aWorsenedRainEndsInThunder() throws IOException {
        // The skipped night rolls rain that worsens; thunder follows 3600 to 8599 ticks after the rain
        Path dir = world("base_rain_chance_out_of_100=100\nbase_storm_chance_out_of_100=0\nrain_worsen_chance_out_of_100=100\n");
        String out = StartRun.runIn(dir, "/time set 13000", "/setblock 2 64 0 minecraft:red_bed", "tick 1", "use 2 64 0", "tick 17800", "quit");
        assertTrue(out.contains("[weather] rain=true thunder=false") && out.contains("[weather] rain=true thunder=true"), out);
    }

    @Test
    void galeGustsComeAtSomeTriesOnly() throws IOException {
        // Each client tick apart: the first gust is at a try, and tries come every 20 ticks
        List<String> lines = new ArrayList<>(List.of("/jaltevia set gale true", "tick 199"));
        for (int i = 0; i < 600; i++) lines.addAll(List.of("tick 1", "count 0 300 0 0 300 0"));
        String[] ticks = StartRun.runIn(world(""), lines.toArray(String[]::new)).split("\\[count\\]");
        int first = 0, tries = 0, gusts = 0;
        while (!ticks[first].contains("jaltevia:wind x")) first++;
        for (int t = first; t < ticks.length; t += 20, tries++) {
            if (ticks[t].contains("jaltevia:wind x")) gusts++;
        }
        assertTrue(gusts > 1 && gusts < tries, gusts + " of " + tries);
    }

    @Test
    void worldDataCustomTornadoAndReviverComeBackOnTheNextStart() throws IOException {
        Path dir = world("R_debug=true\n");
        StartRun.runIn(dir, "/gamemode creative", "/jaltevia set gale true", "/jaltevia set severe_storm true 3", "tick 100",
                "/summon jaltevia:stage3 30 64 30", "tick 2",
                "key debug_menu", "click Custom Tornado", "tick 20", "click +", "tick 2", "quit");
        String out = StartRun.runIn(dir, "/gamemode creative", "key debug_menu", "tick 60", "screen", "click Custom Tornado", "tick 20", "screen", "quit");
        // The tornado alive at the end of the first run is revived from its saved reviver
        assertTrue(out.contains("[entity+] jaltevia:stage3"), out);
        assertTrue(out.contains("Gale: true"), out);
        // The severe storm goes on: the world's saved rain and thunder come back with it
        assertTrue(out.contains("Storm Stage: 3\n") && out.contains("Severe: true") && !out.contains("rain=false"), out);
        assertTrue(out.contains("Speed: 1\n"), out);
    }
}
