/*
 * Runs the datagen command into a temporary directory and checks that every file written under
 * data matches the copy under src/main/generated. It then parses the written JSON to check the
 * shape of the advancement tree and the puzzle chamber loot pool. The helper files maps each
 * relative path to its text, so two directory trees compare as sorted maps, and read parses one
 * file to a JsonObject.
 */
package net.jaltevia.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The datagen command writes the advancement tree and the puzzle chamber loot table, the files that the mod ships. */
class DataGenTest {
    @Test
    void datagenWritesTheAdvancementTreeAndTheLootTable(@TempDir Path dir) throws Exception {
        String out = host.Main.run(new String[] {"datagen", dir.toString()}, List.of(), dir);
        // The whole output is passed as the failure message, so a missing line shows what was
        // written instead.
        assertTrue(out.contains("[datagen] data/jaltevia/loot_table/chests/puzzle_chambers.json"), out);
        // Equal to the shipped files: after changing the providers, run the command with DIR src/main/generated
        assertEquals(files(Path.of("src/main/generated")), files(dir));

        Path advancements = dir.resolve("data/minecraft/advancement/jaltevia");
        Map<String, JsonObject> tree = new HashMap<>();
        try (Stream<Path> files = Files.list(advancements)) {
            // Each key is rebuilt from the file name in the form the parent fields use, e.g.
            // root.json becomes minecraft:jaltevia/root, so the parent walk below can look parents
            // up directly.
            for (Path f : files.toList()) tree.put("minecraft:jaltevia/" + f.getFileName().toString().replace(".json", ""), read(f));
        }
        assertEquals(13, tree.size(), tree.keySet().toString());
        JsonObject root = tree.get("minecraft:jaltevia/root");
        assertFalse(root.has("parent"));
        assertEquals("Tornado Mod Classic", root.getAsJsonObject("display").get("title").getAsString());
        assertEquals("jaltevia:tornado_detector", root.getAsJsonObject("display").getAsJsonObject("icon").get("id").getAsString());
        // Every other advancement hangs from the root through parents that were written too
        Set<String> children = new TreeSet<>();
        for (Map.Entry<String, JsonObject> e : tree.entrySet()) {
            String at = e.getKey();
            // Walks up from each advancement to the root, failing if a parent was not written.
            // With 13 entries a chain that reaches the root takes at most 12 steps, so the depth
            // bound turns a parent cycle into a failure instead of an endless loop.
            for (int depth = 0; !at.equals("minecraft:jaltevia/root"); depth++) {
                assertTrue(depth < 13 && tree.containsKey(at), e.getKey());
                at = tree.get(at).get("parent").getAsString();
            }
            JsonElement parent = e.getValue().get("parent");
            // Only direct children of the root are collected; the root itself has no parent and is
            // skipped by the null check.
            if (parent != null && parent.getAsString().equals("minecraft:jaltevia/root")) children.add(e.getKey());
            // This holds for every entry, the root included.
            assertFalse(e.getValue().getAsJsonObject("criteria").isEmpty(), e.getKey());
        }
        assertEquals(Set.of("minecraft:jaltevia/waterspout_witness", "minecraft:jaltevia/found_puzzle_chamber"), children);
        assertEquals("challenge", tree.get("minecraft:jaltevia/dispel_stage5").getAsJsonObject("display").get("frame").getAsString());

        // Only the first pool is checked; reading rolls as a double passes whether the JSON holds
        // 7 or 7.0.
        JsonObject pool = read(dir.resolve("data/jaltevia/loot_table/chests/puzzle_chambers.json")).getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals(7.0, pool.get("rolls").getAsDouble());
        Map<String, JsonElement> entries = new HashMap<>();
        for (JsonElement e : pool.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            // Maps each item name to the count of its first function, or to null when it has none;
            // HashMap keeps null values, so such items still appear in the key set.
            entries.put(entry.get("name").getAsString(), entry.has("functions") ? entry.getAsJsonArray("functions").get(0).getAsJsonObject().get("count") : null);
        }
        // Both sides are TreeSets, so the entries' order in the file does not matter, only the 23
        // names.
        assertEquals(new TreeSet<>(List.of("minecraft:saddle", "minecraft:gold_ingot", "minecraft:iron_nugget", "minecraft:leather",
                "minecraft:redstone_torch", "minecraft:redstone", "minecraft:redstone_lamp", "minecraft:chainmail_boots",
                "minecraft:chainmail_chestplate", "minecraft:chainmail_helmet", "minecraft:chainmail_leggings", "minecraft:shield",
                "minecraft:flow_armor_trim_smithing_template", "minecraft:fishing_rod", "minecraft:stone_sword", "minecraft:stone_axe",
                "minecraft:stone_pickaxe", "minecraft:golden_sword", "minecraft:tuff", "minecraft:glass_bottle", "minecraft:string",
                "jaltevia:wind_vessel", "jaltevia:flying_fish_fillet")), new TreeSet<>(entries.keySet()));
        // Counts: a range, a constant, or none (the item's default)
        JsonObject tuff = entries.get("minecraft:tuff").getAsJsonObject();
        assertEquals(List.of(7.0, 20.0), List.of(tuff.get("min").getAsDouble(), tuff.get("max").getAsDouble()));
        assertEquals(1.0, entries.get("minecraft:saddle").getAsDouble());
        // The key set check above guarantees the shield key is present, so null here means the
        // entry has no functions, not a missing entry.
        assertEquals(null, entries.get("minecraft:shield"));
    }

    /**
     * Only the data subtree is read, so other files in the directory are ignored. Keys are
     * relative to dir, so the generated and shipped trees compare path by path, and the sorted
     * TreeMap keeps the failure message in order.
     */
    private static Map<String, String> files(Path dir) throws Exception {
        Map<String, String> read = new TreeMap<>();
        try (Stream<Path> files = Files.walk(dir.resolve("data"))) {
            for (Path f : files.filter(Files::isRegularFile).toList()) read.put(dir.relativize(f).toString(), Files.readString(f));
        }
        return read;
    }

    /**
     * Fails if the file's top-level JSON value is not an object.
     */
    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
