// Stand-in for the host: Minecraft's class_310 (MinecraftClient), the one client: a world that mirrors the server world,
// the player, the open screen, particles and sounds. The host connects it to the server and calls hostTick once per game
// tick, after the server tick.
package net.minecraft;

import host.Out;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687; // world
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public final class_702 field_1713 = new class_702(); // particleManager
    public final class_757 field_1773 = new class_757(this); // gameRenderer
    public final class_327 field_1772 = new class_327(); // textRenderer
    private final class_1144 soundManager = new class_1144();
    private final class_324 blockColors = new class_324();
    private final class_776 blockRenderManager = new class_776();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_9976 weatherRendering = new class_9976(); // the world renderer's
    private int ticks; // the world renderer's

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    /** Host: the resource load at start, after the client entrypoints (as the entity model loader's and the entity render
     *  dispatcher's reload): each registered model layer's data is built once, then each registered entity renderer is
     *  made with a context that builds its parts from that data. A failure stops the start. */
    public void hostLoadResources() {
        Map<class_5601, class_5607> models = new HashMap<>();
        EntityModelLayerRegistry.MODEL_LAYERS.forEach((layer, provider) -> models.put(layer, provider.createModelData()));
        class_5617.class_5618 context = new class_5617.class_5618(models);
        EntityRendererRegistry.RENDERERS.values().forEach(factory -> factory.create(context));
    }

    /** Host: joins the server's overworld as this player (a client world and a client player mirroring them); returns the
     *  client's play network handler, which takes the server's packets. */
    public class_2602 hostConnect(MinecraftServer server, class_3222 player) {
        field_1687 = new class_638(server.method_30002());
        field_1724 = new class_746(field_1687, player);
        field_1687.addPlayer(field_1724);
        field_1713.method_3045(field_1687);
        return new class_634(this);
    }

    /** Host: one client tick (as MinecraftClient.tick): the screen, the rain's particles and sounds around the camera (with
     *  the default particles option, all), the world's entity copies and display ticks, particles, sounds, Fabric's
     *  END_CLIENT_TICK, then the particles added in the tick are printed. */
    public void hostTick() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null && !method_1493()) {
            weatherRendering.method_62319(field_1687, field_1773.method_19418(), ticks++, class_4066.field_18197);
            field_1687.method_18116();
            field_1713.method_3057();
        }
        soundManager.method_18670(method_1493());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        field_1713.printAdded();
    }

    public void method_1507(class_437 screen) { // setScreen
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            screen.method_49589();
            screen.method_25423(this, 427, 240);
        }
        Out.line(screen == null ? "[screen] closed" : "[screen] " + screen.getClass().getSimpleName());
    }

    public boolean method_1493() { return field_1755 != null && field_1755.method_25421(); } // isPaused: a pausing screen is open

    public static boolean method_1517() { return true; } // isFancyGraphicsOrBetter: the default graphics mode, fancy

    public class_1144 method_1483() { return soundManager; } // getSoundManager
    public class_324 method_1505() { return blockColors; } // getBlockColors
    public class_776 method_1541() { return blockRenderManager; } // getBlockRenderManager
    public class_4599 method_22940() { return bufferBuilders; } // getBufferBuilders
}
