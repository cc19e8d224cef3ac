// Stand-in for the host: Minecraft's class_3324 (PlayerManager), the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final int viewDistance;

    public class_3324(MinecraftServer server, int viewDistance) { this.viewDistance = viewDistance; }

    public int method_14568() { return viewDistance; } // getViewDistance
    public List<class_3222> method_14571() { return players; } // getPlayerList

    public void method_14581(class_2596<?> packet) { // sendToAll
        for (class_3222 player : players) player.field_13987.method_14364(packet);
    }

    public void method_14589(class_2596<?> packet, class_5321<class_1937> dimension) { // sendToDimension
        for (class_3222 player : players) if (player.method_37908().method_27983() == dimension) player.field_13987.method_14364(packet);
    }

    /** Host side: a player has joined (onPlayerConnect). */
    public void hostAdd(class_3222 player) { players.add(player); }
}
