// Stand-in for the host: Minecraft's MinecraftServer (the integrated server): the overworld, the players,
// the commands, the world folder and the tick counter. A tick fires Fabric's START_SERVER_TICK, counts,
// ticks the overworld and the players' connections, and prints the weather when it changed (a world started
// in rain prints it on the first tick). The world's properties are saved every 6000 ticks and on quit. Flight
// is not allowed (as on a dedicated server by default), so a player floating too long is kicked.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_31;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5217;
import net.minecraft.class_5218;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld;
    private final class_3324 playerManager;
    private final class_2170 commandManager;
    private int ticks;
    private String weather;

    /** Host side: the server of a world saved in the folder (made if missing); made after the mods have initialised. */
    public MinecraftServer(Path worldDir) throws IOException {
        this.worldDir = Files.createDirectories(worldDir);
        this.overworld = new class_3218(this);
        this.playerManager = new class_3324(this, 10);
        this.commandManager = new class_2170(class_2170.class_5364.INTEGRATED, new class_7157() {});
        this.weather = "rain=false thunder=false";
    }

    public class_3218 method_30002() { return overworld; } // getOverworld
    public Iterable<class_3218> method_3738() { return List.of(overworld); } // getWorlds
    public class_3324 method_3760() { return playerManager; } // getPlayerManager
    public class_2170 method_3734() { return commandManager; } // getCommandManager
    public class_1928 method_3767() { return overworld.method_64395(); } // getGameRules
    public int method_3780() { return ticks; } // getTicks
    public boolean method_3718() { return false; } // isFlightEnabled
    public Path method_27050(class_5218 path) { return worldDir.resolve(path.method_27423()).normalize(); } // getSavePath

    public void method_3748(BooleanSupplier shouldKeepTicking) { // tick
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        overworld.method_18765(shouldKeepTicking);
        for (class_3222 player : playerManager.method_14571()) if (player.field_13987 != null) player.field_13987.method_18784();
        String now = weather();
        if (!now.equals(weather)) host.Out.line("[weather] " + now);
        weather = now;
        if (ticks % 6000 == 0) hostSave();
    }

    /** Host: saves the world (its properties) in the world folder. */
    public void hostSave() { ((class_31) overworld.method_8401()).hostSave(worldDir); }

    private String weather() {
        class_5217 properties = overworld.method_8401();
        return "rain=" + properties.method_156() + " thunder=" + properties.method_203();
    }
}
