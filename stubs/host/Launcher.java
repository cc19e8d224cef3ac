// Stand-in for Fabric Loader's part of the start (loaded through the mixin class loader): reads
// fabric.mod.json, makes the entrypoints by name and calls them (main, then client; or main, then
// fabric-datagen), starts the integrated server with the overworld and one op player "Player", connects
// the client and then runs the actions read line by line, printing what a player would see or hear.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_161;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_176;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2602;
import net.minecraft.class_2960;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_4168;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_7225;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private final JsonObject entrypoints;
    private MinecraftServer server;
    private class_3222 player;
    private class_310 client;
    private class_2602 clientHandler;

    private Launcher() throws Exception {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            entrypoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        }
    }

    /** Called by host.Main through the mixin class loader; false if the run crashed. */
    public static boolean run(String[] args, BufferedReader in, Consumer<String> out, Path workDir) throws Exception {
        Out.to(out);
        // As vanilla's Bootstrap: the registries and the vanilla content before any mod code
        for (String name : new String[] {"class_7923", "class_2246", "class_2591", "class_1802", "class_1299", "class_2398", "class_3417"}) {
            Class.forName("net.minecraft." + name, true, Launcher.class.getClassLoader());
        }
        Launcher launcher = new Launcher();
        for (ModInitializer init : launcher.<ModInitializer>entrypoints("main")) init.onInitialize();
        if (args.length == 2 && args[0].equals("datagen")) {
            launcher.datagen(Path.of(args[1]));
            return true;
        }
        return launcher.play(in, workDir);
    }

    // Each entrypoint made by name through this class's loader (the one that applies the mixins)
    @SuppressWarnings("unchecked")
    private <T> List<T> entrypoints(String key) throws Exception {
        List<T> made = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(key)) return made;
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            made.add((T) Class.forName(name, true, Launcher.class.getClassLoader()).getDeclaredConstructor().newInstance());
        }
        return made;
    }

    /* Data generation: each provider's output written as JSON under dir/data/<namespace>/ */

    // The providers of the fabric-datagen entrypoints, made for the output folder
    private List<Object> providers(Path dir) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint init : this.<DataGeneratorEntrypoint>entrypoints("fabric-datagen")) init.onInitializeDataGenerator(generator);
        List<Object> providers = new ArrayList<>();
        for (FabricDataGenerator.Pack pack : generator.getPacks()) {
            for (FabricDataGenerator.Pack.RegistryDependentFactory<?> factory : pack.getProviders()) {
                providers.add(factory.create(new FabricDataOutput(dir), CompletableFuture.completedFuture(class_7225.hostRegistries())));
            }
        }
        return providers;
    }

    private void datagen(Path dir) throws Exception {
        class_7225.class_7874 registries = class_7225.hostRegistries();
        for (Object provider : providers(dir)) {
            if (provider instanceof FabricAdvancementProvider advancements) {
                advancements.generateAdvancement(registries, entry -> write(dir, "advancement", entry.comp_1919().toString(), entry.comp_1920().hostJson()));
            } else if (provider instanceof SimpleFabricLootTableProvider lootTables) {
                // As Fabric's provider: each table gets the provider's context type and its id as random sequence
                Field type = SimpleFabricLootTableProvider.class.getDeclaredField("lootContextType");
                type.setAccessible(true);
                class_176 contextType = (class_176) type.get(lootTables);
                lootTables.method_10399((key, table) -> write(dir, "loot_table", key.method_29177().toString(),
                        table.method_334(contextType).method_51883(key.method_29177()).hostJson()));
            } else {
                throw new IllegalStateException("Unknown data provider " + provider.getClass().getName());
            }
        }
    }

    private static void write(Path dir, String kind, String id, JsonObject json) {
        int colon = id.indexOf(':');
        Path file = dir.resolve("data").resolve(id.substring(0, colon)).resolve(kind).resolve(id.substring(colon + 1) + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Out.line("[datagen] " + dir.relativize(file).toString().replace('\\', '/'));
    }

    /* Play: the server, the player, the client, then the actions */

    private boolean play(BufferedReader in, Path workDir) throws Exception {
        client = new class_310();
        for (ClientModInitializer init : this.<ClientModInitializer>entrypoints("client")) init.onInitializeClient();
        client.hostLoadResources();
        server = new MinecraftServer(workDir.resolve("world"));
        loadAdvancements();
        class_3218 world = server.method_30002();
        // The integrated server is ticking before the client has joined: one tick with no players
        server.method_3748(() -> true);
        player = new class_3222(server, world, "Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
        player.method_5808(0.5, 64, 0.5, 0, 0);
        class_3244 handler = new class_3244(server, player);
        server.method_3760().hostAdd(player);
        world.method_18213(player);
        ServerPlayNetworking.connectedPlayer = player;
        clientHandler = client.hostConnect(server, player);
        handler.clientListener = clientHandler;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, new PacketSender() {}, server);
        // A crash ends the game: it is printed, and the run ends as failed
        try {
            // A kicked player is out of the game: the run ends as if it quit
            for (String line; player.field_13987.hostDisconnected == null && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                if (!line.isBlank()) action(line.trim());
            }
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect((class_634) clientHandler, client);
            ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, server);
            server.hostSave();
            return true;
        } catch (Exception e) {
            Out.line("[crash] " + e);
            e.printStackTrace();
            return false;
        }
    }

    // As a server reading its data packs, the advancements on the class path (the mod ships its generated data):
    // data/NAMESPACE/advancement/PATH.json is NAMESPACE:PATH. Nothing in play reads a loot table, so none is loaded.
    private static void loadAdvancements() throws Exception {
        for (java.net.URL url : java.util.Collections.list(Launcher.class.getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (java.util.stream.Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(Files::isRegularFile).toList()) {
                    String[] at = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                    if (at.length < 3 || !at[1].equals("advancement") || !at[2].endsWith(".json")) continue;
                    class_161.load(new class_8779(class_2960.method_60655(at[0], at[2].substring(0, at[2].length() - 5)),
                            class_161.fromJson(JsonParser.parseString(Files.readString(file)).getAsJsonObject())));
                }
            }
        }
    }

    private void action(String line) {
        if (line.startsWith("/")) {
            server.method_3734().method_44252(commandSource(), line);
            return;
        }
        String[] w = line.split(" +");
        class_3218 world = server.method_30002();
        switch (w[0]) {
            case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "use" -> useBlock(world, new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
            case "useitem" -> useItem(world, w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "key" -> pressKey(w[1]);
            case "screen" -> printScreen();
            case "click" -> click(line.substring(line.indexOf(' ') + 1));
            case "entities" -> {
                // A mob whose brain is doing something other than idling shows the activity, e.g. "(hide)"
                for (class_1297 e : world.method_27909()) {
                    String doing = e instanceof class_1309 l ? l.method_18868().method_24538().filter(a -> a != class_4168.field_18595).map(a -> " (" + a + ")").orElse("") : "";
                    Out.line("[entity] " + class_1299.method_5890(e.method_5864()) + " #" + e.method_5628() + " at " + xyz(e.method_23317(), e.method_23318(), e.method_23321()) + doing);
                }
            }
            case "count" -> count(world, w);
            case "particles" -> {
                for (String live : client.field_1713.hostDescribeLive()) Out.line("[particles] live " + live);
            }
            default -> Out.line("[host] unknown action: " + line);
        }
    }

    // The player's command source, at the player, with the player's permission level (an op: 4)
    private class_2168 commandSource() {
        return new class_2168(player, player.method_19538(), null, server.method_30002(), player.method_5691(), "Player", player.method_5477(), server, player);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks && player.field_13987.hostDisconnected == null; i++) {
            server.method_3748(() -> true);
            client.hostTick();
        }
    }

    // Right-click: the player looks at the block's centre; the block's use with the held item, then its use
    // without, then the item's use on the block
    private void useBlock(class_3218 world, class_2338 pos) {
        class_243 d = class_243.method_24953(pos).method_1020(player.method_33571());
        float yaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90, pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.method_37268())));
        for (class_1297 looking : new class_1297[] {player, client.field_1724}) {
            looking.method_36456(yaw);
            looking.method_36457(pitch);
        }
        class_1268 hand = class_1268.field_5808;
        class_1799 stack = player.method_5998(hand);
        class_2680 state = world.method_8320(pos);
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        class_1269 result = state.method_55780(stack, world, player, hand, hit);
        if (result instanceof class_1269.class_9862) result = state.method_55781(world, player, hit);
        if (!(result instanceof class_1269.class_9860) && !stack.method_7960()) result = stack.method_7981(new class_1838(player, hand, hit));
        Out.line("[use] " + result);
    }

    // Use the held item, hold it for the ticks while it is in use, then release it
    private void useItem(class_3218 world, int ticks) {
        class_1268 hand = class_1268.field_5808;
        Out.line("[useitem] " + player.method_5998(hand).method_7913(world, player, hand));
        for (int i = 0; i < ticks && player.method_6115(); i++) tick(1);
        if (player.method_6115()) player.method_6075();
    }

    private void pressKey(String name) {
        for (class_304 binding : KeyBindingHelper.KEY_BINDINGS) {
            String key = binding.method_1431();
            if (key.equals(name) || key.endsWith("." + name)) {
                binding.hostPress();
                client.hostTick();
                return;
            }
        }
        Out.line("[host] no key binding " + name);
    }

    private void printScreen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            Out.line("[screen] none");
            return;
        }
        for (String line : screen.hostDescribe()) Out.line("[screen] " + line);
    }

    private void click(String label) {
        class_437 screen = client.field_1755;
        if (screen == null || !screen.hostClick(label)) Out.line("[screen] no widget " + label);
    }

    // The block states in the box, counted by state, most first
    private void count(class_3218 world, String[] w) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(w[i + 1]);
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    counts.merge(world.method_8320(new class_2338(x, y, z)).toString(), 1, Integer::sum);
                }
            }
        }
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> Out.line("[count] " + e.getKey() + " x" + e.getValue()));
    }

    private static String xyz(double x, double y, double z) {
        return String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
