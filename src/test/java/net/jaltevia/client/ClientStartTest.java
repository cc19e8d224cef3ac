/*
 * Runs the whole program from the start with scripted input (key presses, screen dumps, button
 * clicks and ticks) and checks the printed output for the client's screens, sounds and particles.
 * Most checks use assertInOrder, which needs each text only after the one before it, since other
 * output falls between them. The debug and custom tornado tests start from a world folder whose
 * config enables the debug menu. The last test reads entity and particle positions from the output
 * to compare where particles are centred with where the tornado has moved.
 */
package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jaltevia.StartRun;
import org.junit.jupiter.api.Test;

/** The client's jobs, reached from the start. */
class ClientStartTest {
    // A world folder with the debug menu enabled (R_debug=true in config/jaltevia.json)
    private static Path debugWorld() throws Exception {
        Path dir = Files.createTempDirectory("jaltevia-client");
        Files.createDirectories(dir.resolve("config"));
        // Written before the run starts, so the file is in place when the start loads the config.
        Files.writeString(dir.resolve("config/jaltevia.json"), "\\!WCV\\!=9\nR_debug=true\n");
        return dir;
    }

    private static String debugRun(String... lines) throws Exception {
        // Each call makes its own new folder, so these runs share no saved state.
        return StartRun.runIn(debugWorld(), lines);
    }

    // Each text printed after the one before it
    private static void assertInOrder(String out, String... texts) {
        // Each search starts just past the end of the previous match, so the texts must appear in
        // the given order without overlapping; the failure message prints only the output not yet
        // passed.
        int at = 0;
        for (String text : texts) {
            int found = out.indexOf(text, at);
            assertTrue(found >= 0, "missing, in order: " + text + "\n" + out.substring(at));
            at = found + text.length();
        }
    }

    @Test
    void debugMenuShowsTheServerStateAndEachButtonActs() throws Exception {
        // Each tick count is how long the test waits between an action and the next screen dump
        // that should show its result.
        String out = debugRun("key debug_menu", "screen", "click Next Stage", "tick 2",
                "click Toggle Downpour", "tick 2", "screen",
                "click Increase Wind", "tick 2", "screen",
                "/jaltevia set severe_storm true 3", "tick 110", "screen",
                "click Prev Stage", "tick 2", "screen",
                "click Force Tornado", "tick 6", "screen",
                "click Kill Tornadoes", "tick 2", "screen", "quit");
        // The trailing newline ends a match at the end of its line, so "Wind Speed: 0\n" cannot
        // match "Wind Speed: 0.0"; after the storm is set to stage 3, Prev Stage must show 2.
        assertInOrder(out, "[screen] DebugMenuScreen", "Storm Stage: 0\n", "Active Tornadoes: 0", "Wind Speed: 0\n", "Downpour: false",
                "[weather] rain=true thunder=false", "Wind Speed: 0\n", "Downpour: true", "Wind Speed: 0.0",
                "Storm Stage: 3", "Storm Intensity: 0.0", "Storm Stage: 2",
                "Active Tornadoes: 1", "Active Tornadoes: 0");
    }

    @Test
    void customTornadoPanelPagesSettingsTestTornadoAndSwitch() throws Exception {
        String out = debugRun("/gamemode creative", "key debug_menu", "click Custom Tornado", "tick 40", "screen",
                "click #1", "tick 2", "screen",
                "click Next", "tick 2", "screen", "click Next", "tick 2", "screen", "click Next", "tick 2", "screen",
                "click Next", "tick 2", "screen", "click TEST TORNADO", "tick 2",
                "click Next", "tick 2", "screen",
                "click #1", "tick 2", "screen", "click #1", "tick 2", "screen", "click #1", "tick 2", "screen", "quit");
        // On the first page #1 raises Speed from 0 to 1; the four Next clicks walk Shape,
        // Particles, Extras and Spawning; TEST TORNADO must spawn a stagex; the next page cycles
        // the current tornado 1st, 2nd, Auto and back to 1st.
        assertInOrder(out, "[screen] TornadoCreationScreen", "Behavior", "Speed: 0", "Behavior", "Speed: 1",
                "Shape", "Radius: ", "Particles", "Particle Amount: ", "Extras", "Far Particle Freq: ", "Spawning", "Weather Event: ",
                "[entity+] jaltevia:stagex", "Tornado Switch", "Current Tornado: 1st",
                "Current Tornado: 2nd", "Current Tornado: Auto", "Current Tornado: 1st");
    }

    @Test
    void customTornadoPanelOfAPlayerWhoIsNoOperatorChangesNothingOnTheServer() throws Exception {
        Path dir = debugWorld();
        String out = StartRun.runIn(dir, "/gamemode creative", "/deop Player", "key debug_menu", "click Custom Tornado", "tick 40",
                "click #1", "tick 2", "click Next", "tick 2", "click Next", "tick 2", "click Next", "tick 2", "click Next", "tick 2",
                "click TEST TORNADO", "tick 20", "quit");
        // A player without operator rights still gets the panel screen, but the same clicks spawn
        // no tornado.
        assertTrue(out.contains("[screen] TornadoCreationScreen") && !out.contains("[entity+] jaltevia:stagex"), out);
        // The server's first custom tornado keeps its speed, saved with the world
        assertTrue(Files.readString(dir.resolve("world/wc_custom/1st.properties")).contains("speed=0"));
    }

    @Test
    void turbineScreenCyclesTheBlockAndItsSoundPlaysAndStops() {
        // Slot #31 is the turbine's fuel slot; each later #1 click steps the turbine's mode once.
        String out = StartRun.run("/give Player minecraft:wind_charge 4", "/setblock 3 64 0 jaltevia:turbine", "use 3 64 0",
                "screen", "click slot #31", "click #1", "tick 85", "screen",
                "click #1", "tick 4", "screen", "click #1", "tick 4", "screen", "click #1", "tick 4", "screen", "quit");
        // The modes cycle OFF, LOW, MED, FAR and back to OFF; the active sound starts once the
        // turbine runs and stops on the return to OFF.
        assertInOrder(out, "[screen] TurbineScreen", "[screen] OFF", "[sound] jaltevia:turbine.active @ 3.5 64.5 0.5", "[screen] LOW",
                "[screen] MED", "[screen] FAR", "[sound] stop jaltevia:turbine.active @ 3.5 64.5 0.5", "[screen] OFF");
        // Splitting gives one more piece than there are matches, hence the minus one; the stop
        // line reads "[sound] stop", so it is not counted, and exactly one match means the sound
        // did not restart at each mode change.
        assertEquals(1, out.split("\\[sound\\] jaltevia:turbine").length - 1, out);
    }

    @Test
    void tornadoParticlesLiveAroundTheirMovingTornado() {
        // The stone right under the point where the tornado appears makes it fall steadily, not rise at times in its random
        // spawning descent above its cloud, where its particles end at once
        String out = StartRun.run("/jaltevia set severe_storm true 3", "/setblock 10 126 10 minecraft:stone", "/summon jaltevia:stage2 10 64 10", "tick 100", "entities",
                "tick 60", "entities", "particles", "quit");
        // Group 1 is x and group 2 is z, skipping y; the particle pattern captures the count, then
        // x and z the same way.
        Matcher tornado = Pattern.compile("\\[entity\\] jaltevia:stage2 #\\d+ at (\\S+) \\S+ (\\S+)").matcher(out);
        Matcher particles = Pattern.compile("\\[particles\\] live jaltevia:tornado x(\\d+) around (\\S+) \\S+ (\\S+)").matcher(out);
        assertTrue(tornado.find() && particles.find(), out);
        double[] before = {Double.parseDouble(tornado.group(1)), Double.parseDouble(tornado.group(2))};
        // The second find reads the later entities dump, taken 60 ticks after the first and just
        // before the particles dump.
        assertTrue(tornado.find(), out);
        double[] now = {Double.parseDouble(tornado.group(1)), Double.parseDouble(tornado.group(2))};
        double[] centre = {Double.parseDouble(particles.group(2)), Double.parseDouble(particles.group(3))};
        // Over 100 live tornado particles are required, so the centre reflects many particles.
        assertTrue(Integer.parseInt(particles.group(1)) > 100, particles.group());
        // Unless the tornado moved more than 4 blocks between dumps, the check below could not
        // tell its old position from its new one.
        assertTrue(distance(before, now) > 4, out);
        // Spun around where the tornado is now, not where it was when they were born
        assertTrue(distance(centre, now) < distance(centre, before) / 2, tornado.group() + " / " + particles.group());
    }

    private static double distance(double[] a, double[] b) {
        // Each pair holds x and z only, so this is the horizontal distance.
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }
}
