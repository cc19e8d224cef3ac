// Stand-in for the host: Minecraft's class_1838 (ItemUsageContext), an item used on a block: who, with what, where.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_2338 method_8037() { return hit.method_17777(); } // getBlockPos
    public class_2350 method_8038() { return hit.method_17780(); } // getSide
    public class_1937 method_8045() { return world; } // getWorld
    public class_1657 method_8036() { return player; } // getPlayer
    public class_1268 method_20287() { return hand; } // getHand
    public class_1799 method_8041() { return stack; } // getStack
    public class_3965 method_30344() { return hit; } // getHitResult

    // getHorizontalPlayerFacing: the horizontal direction the player looks along (north without a player)
    public class_2350 method_8042() {
        if (player == null) return class_2350.field_11043;
        class_243 look = player.method_5720();
        return class_2350.method_10147((float) look.field_1352, 0.0F, (float) look.field_1350);
    }
}
