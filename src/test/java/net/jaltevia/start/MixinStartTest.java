package net.jaltevia.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.jaltevia.StartRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** The mixins' jobs, each reached from the start (the program loaded the way the launcher loads it). */
class MixinStartTest {
    private static final Pattern ENTITY = Pattern.compile("\\[entity] (\\S+) #\\d+ at (\\S+) (\\S+) (\\S+)(.*)");
    private static final Pattern PARTICLES = Pattern.compile("\\[particles] live (\\S+) x(\\d+) around (\\S+) (\\S+) (\\S+)");

    /** The listed mixins are exactly the mod's, and each applies to all its targets without a warning. */
    @Test
    void everyMixinIsListedAndApplies() throws Exception {
        JsonObject config;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("jaltevia.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        Set<String> listed = new TreeSet<>();
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement name : config.getAsJsonArray(side)) listed.add(config.get("package").getAsString() + "." + name.getAsString());
        }
        Path dir = Path.of(getClass().getClassLoader().getResource("net/jaltevia/mixin").toURI());
        try (Stream<Path> files = Files.walk(dir)) {
            assertEquals(listed, files.map(f -> dir.getParent().getParent().getParent().relativize(f).toString())
                    .filter(f -> f.endsWith(".class") && !f.contains("$")).map(f -> f.replace(".class", "").replace('/', '.')).collect(Collectors.toCollection(TreeSet::new)));
        }
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            StartRun.run("tick 1", "quit");
            // Mixin's audit: the run's class loader (the one that applies the mixins) loads every target not loaded yet
            MixinEnvironment.getCurrentEnvironment().audit();
        } finally {
            System.setErr(err);
        }
        for (String mixin : listed) assertFalse(Mixins.getMixinsForClass(mixin).isEmpty(), mixin + " was not applied");
        assertFalse(log.toString().contains("[mixin/"), log.toString());
    }

    /** A severe storm: the bed refuses sleep with the mod's message; the storm's time was read through ServerWorldAccessor. */
    @Test
    void severeStormRefusesSleepAndReadsTheWorldPropertiesThroughTheAccessor(@TempDir Path dir) throws Exception {
        String out = StartRun.runIn(dir, "/time set night", "/jaltevia set severe_storm true 3", "tick 100",
                "/setblock 2 64 0 minecraft:red_bed", "use 2 64 0", "quit");
        assertTrue(out.contains("[overlay] §cYou cannot sleep during severe thunderstorms"), out);
        Properties data = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("world/wswdata_c.properties"))) {
            data.load(in);
        }
        // The storm's rain time is the thunder time read through the accessor, raised to at least 6400
        assertTrue(Integer.parseInt(data.getProperty("trtfs")) >= 6400, data.toString());
    }

    @Test
    void itemsOutdoorsDriftInAGale() {
        String out = StartRun.run("/jaltevia set gale true", "/setblock 8 66 8 minecraft:stone", "tick 100",
                "/summon minecraft:item 3 64 3 {Item:{id:\"minecraft:stone\"}}", "/summon minecraft:item 8 64 8 {Item:{id:\"minecraft:stone\"}}",
                "tick 100", "entities", "quit");
        List<double[]> items = entities(out, "minecraft:item");
        assertEquals(2, items.size(), out);
        assertTrue(Math.hypot(items.get(0)[0] - 3, items.get(0)[2] - 3) > 0.5, out);
        // Under a roof the wind does not reach it
        assertTrue(Math.hypot(items.get(1)[0] - 8, items.get(1)[2] - 8) < 0.1, out);
    }

    @Test
    void aPoweredSirenMakesNearbyVillagersHideWhileATornadoIsActive() {
        String out = StartRun.run("/summon minecraft:villager 4 64 4", "/summon minecraft:villager 90 64 4",
                "/summon jaltevia:stage2 40 64 40", "tick 2", "/setblock 2 64 2 jaltevia:siren[powered=true]", "tick 2", "entities", "quit");
        assertTrue(out.contains("[sound] jaltevia:storm.tornado_siren"), out);
        List<String> villagers = out.lines().filter(l -> l.startsWith("[entity] minecraft:villager")).toList();
        assertEquals(2, villagers.size(), out);
        assertTrue(villagers.get(0).endsWith("(hide)") && !villagers.get(1).endsWith("(hide)"), out);
    }

    @Test
    void aDaylightDetectorReadsLowerInAGale() {
        String out = StartRun.run("/time set noon", "/setblock 2 64 2 minecraft:daylight_detector", "tick 40", "count 2 64 2 2 64 2",
                "/jaltevia set gale true", "tick 40", "count 2 64 2 2 64 2", "quit");
        List<String> counts = out.lines().filter(l -> l.startsWith("[count]")).toList();
        assertEquals(List.of("[count] minecraft:daylight_detector[power=15,inverted=false] x1", "[count] minecraft:daylight_detector[power=11,inverted=false] x1"), counts, out);
    }

    /** Held in the air in a tornado's reach for longer than the 80 floating ticks a server allows. */
    @Test
    void aPlayerInATornadoIsNotKickedForFlying() {
        List<String> lines = new ArrayList<>(List.of("/summon jaltevia:stage2 6 64 6"));
        for (int i = 0; i < 160; i++) lines.addAll(List.of("/tp 0.5 100 0.5", "tick 1"));
        lines.addAll(List.of("entities", "quit"));
        String out = StartRun.run(lines.toArray(String[]::new));
        assertFalse(out.contains("[disconnect]"), out);
        assertTrue(out.contains("[entity] minecraft:player"), out);
    }

    /** It calls once it has the player as its target, which it takes at a chance of 1 in 10 each tick: 200 ticks leave it
     *  without one about once in a billion runs. */
    @Test
    void witherSkeletonsCallGuardianSilverfish() {
        String out = StartRun.run("/summon minecraft:wither_skeleton 4 64 4", "tick 200", "quit");
        assertTrue(out.contains("[entity+] minecraft:silverfish"), out);
    }

    /** By day a drowned attacks a player on land only in a downpour. The two stand in a trench two blocks deep, so the
     *  drowned cannot wander off before the downpour and then take long to come back. */
    @Test
    void drownedAttackOnLandByDayInADownpour() {
        String out = StartRun.run("/time set noon", "/setblock 0 63 0 minecraft:air", "/setblock 0 62 0 minecraft:air", "/setblock 1 63 0 minecraft:air",
                "/setblock 1 62 0 minecraft:air", "/summon minecraft:drowned 1.5 62 0.5", "tick 100", "/jaltevia set downpour true", "tick 300", "quit");
        int downpour = out.indexOf("Setting downpour to true");
        assertTrue(downpour > 0 && out.indexOf("[chat] Player died") > downpour, out);
    }

    /** One drowned in ten is made fast; it outruns the plain ones. Rings of twelve close in on the player at night, one
     *  ring at a time: in one of them a drowned is well ahead of the middle one. */
    @Test
    void aFastDrownedOutrunsThePlainOnes() {
        List<String> lines = new ArrayList<>(List.of("/time set midnight"));
        for (int ring = 0; ring < 8; ring++) {
            lines.add("/tp " + 100 * ring + " 64 0");
            for (int i = 0; i < 12; i++) lines.add("/summon minecraft:drowned " + (100 * ring + Math.round(12 * Math.cos(i * Math.PI / 6))) + " 64 " + Math.round(12 * Math.sin(i * Math.PI / 6)));
            lines.addAll(List.of("tick 50", "entities"));
        }
        lines.add("quit");
        String[] lists = StartRun.run(lines.toArray(String[]::new)).split("\\[entity] minecraft:player");
        boolean ahead = false;
        for (int ring = 0; ring < 8; ring++) {
            int x = 100 * ring;
            double[] d = entities(lists[ring + 1], "minecraft:drowned").stream().filter(p -> Math.abs(p[0] - x) < 20).mapToDouble(p -> Math.hypot(p[0] - x, p[2])).sorted().toArray();
            ahead |= d[0] < d[6] - 2;
        }
        assertTrue(ahead, String.join("\n", lists));
    }

    /** The client's rain, each tick around the player. */
    @Test
    void rainFallsAndSoundsInADownpour() {
        String out = StartRun.run("/jaltevia set downpour true", "tick 40", "quit");
        assertTrue(out.contains("[particles] minecraft:rain x") && out.contains("[sound] minecraft:weather.rain @"), out);
    }

    /** Torch smoke, campfire smoke and cherry petals go straight up or down in calm air and drift one way in a gale; the
     *  dust of a block broken near a tornado rises. */
    @Test
    void vanillaSmokeAndPetalsDriftInAGaleAndBlockDustRisesNearATornado() {
        List<String> lines = new ArrayList<>(List.of("/setblock 3 64 0 minecraft:torch", "/setblock -3 64 0 minecraft:campfire"));
        for (int i = 0; i < 9; i++) lines.add("/setblock " + (i % 3 - 1) + " 70 " + (i / 3 + 3) + " minecraft:cherry_leaves");
        // Each petal also drifts its own random way as it falls (up to about 2.5 blocks in its 170 ticks), and in a gale about
        // half of them are blown, so the centre of the dozen or so live at one time wanders. Each phase is sampled ten times,
        // 100 ticks apart, and its listings pooled: some 80 petals. The gale's wind takes about 1300 ticks to build up
        lines.add("tick 200");
        for (int i = 0; i < 10; i++) lines.addAll(List.of("particles", "tick 100"));
        lines.addAll(List.of("/jaltevia set gale true", "tick 1200"));
        for (int i = 0; i < 10; i++) lines.addAll(List.of("tick 100", "particles"));
        lines.add("quit");
        String[] out = StartRun.run(lines.toArray(String[]::new)).split("\\[chat] Setting gale to true");
        String[] types = {"smoke", "campfire_cosy_smoke", "cherry_leaves"};
        double[][] sources = {{3.5, 0.5, 0.4}, {-2.5, 0.5, 0.3}, {0.5, 4.5, 1.0}}; // x, z, the least drift in the gale
        double[] wind = null;
        for (int i = 0; i < 3; i++) {
            double[] source = sources[i];
            double[] calm = pooled(centres(out[0], "minecraft:" + types[i])), gale = pooled(centres(out[1], "minecraft:" + types[i]));
            assertTrue(Math.hypot(calm[0] - source[0], calm[2] - source[1]) < 0.5, types[i] + " calm: " + out[0]);
            double[] drift = {gale[0] - source[0], gale[2] - source[1]};
            if (wind == null) wind = drift;
            assertTrue(Math.hypot(drift[0], drift[1]) > source[2] && drift[0] * wind[0] + drift[1] * wind[1] > 0, types[i] + " gale: " + out[1]);
        }
        // A door beside the point where a tornado appears: when its lower half goes, the upper half breaks (its dust centred at
        // y 125.5). The stone under that point makes the tornado fall steadily, so the dust is within its reach of 15 blocks
        String dust = StartRun.run("/setblock 12 124 10 minecraft:oak_door", "/setblock 12 125 10 minecraft:oak_door[half=upper]",
                "/setblock 10 126 10 minecraft:stone", "/summon jaltevia:stage2 10 64 10", "tick 5", "/setblock 12 124 10 minecraft:air", "tick 15", "particles", "quit");
        assertTrue(centres(dust, "minecraft:block").stream().anyMatch(c -> c[1] > 126), dust);
    }

    // x, y, z of each listed entity of the type, in the order listed
    private static List<double[]> entities(String out, String type) {
        List<double[]> found = new ArrayList<>();
        for (String line : out.lines().toList()) {
            Matcher m = ENTITY.matcher(line);
            if (m.matches() && m.group(1).equals(type)) found.add(new double[] {Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4))});
        }
        return found;
    }

    // x, y, z of the centre of each listing of the live particles of the type, and how many there were, in order
    private static List<double[]> centres(String out, String type) {
        List<double[]> found = new ArrayList<>();
        for (Matcher m = PARTICLES.matcher(out); m.find(); )
            if (m.group(1).equals(type)) found.add(new double[] {Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4)), Double.parseDouble(m.group(5)), Integer.parseInt(m.group(2))});
        return found;
    }

    // x, y, z of the centre of all the particles in the listings
    private static double[] pooled(List<double[]> listings) {
        assertFalse(listings.isEmpty());
        double[] centre = new double[3];
        double count = listings.stream().mapToDouble(c -> c[3]).sum();
        for (double[] c : listings) for (int i = 0; i < 3; i++) centre[i] += c[i] * c[3] / count;
        return centre;
    }
}
