// Stand-in for the host: Minecraft's class_1657 (PlayerEntity): name, game mode, permission level, inventory (its
// hands and armor are inventory slots), sleeping, the open screen handler and chat messages.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

/**
 * A player whose creative and spectator checks read a plain game-mode string; in those modes it
 * refuses all but two damage sources, counts sleep up to 100 ticks and maps four equipment slots
 * onto inventory slots.
 */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512; // currentScreenHandler
    public String gameMode = "survival"; // host: survival, creative, adventure or spectator
    protected int permissionLevel;
    private int sleepTimer;

    public class_1657(class_1937 world, UUID uuid, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(uuid);
    }

    /**
     * Only attack damage 1 and movement speed 0.1 are set here, while Minecraft also adds attack
     * speed, luck, interaction ranges and more.
     */
    public static class_5132.class_5133 method_26956() { // createPlayerAttributes
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); } // getName
    @Override
    public boolean method_31747() { return true; } // isPlayer
    public class_1661 method_31548() { return inventory; } // getInventory
    public boolean method_7337() { return gameMode.equals("creative"); } // isCreative
    @Override
    public boolean method_7325() { return gameMode.equals("spectator"); } // isSpectator
    public int method_5691() { return permissionLevel; } // getPermissionLevel
    public boolean method_64475(int level) { return permissionLevel >= level; } // hasPermissionLevel
    public void method_7353(class_2561 message, boolean overlay) { host.Out.line((overlay ? "[overlay] " : "[chat] ") + message.method_10851()); } // sendMessage
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); } // giveItemStack
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); } // openHandledScreen

    @Override
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.method_5438(40);
            case field_6166 -> inventory.method_5438(36);
            case field_6169 -> inventory.method_5438(39);
        };
    }
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        inventory.method_5447(switch (slot) { case field_6173 -> inventory.field_7545; case field_6171 -> 40; case field_6166 -> 36; case field_6169 -> 39; }, stack);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { // damage: creative and spectator players only to the void and /kill
        if ((method_7337() || method_7325()) && source != world.method_48963().method_48829() && source != world.method_48963().method_51847()) return false;
        return super.method_64397(world, source, amount);
    }

    @Override
    public void method_5773() { // tick
        super.method_5773();
        sleepTimer = method_6113() ? Math.min(sleepTimer + 1, 100) : 0;
        if (!method_37908().method_8608()) inventory.method_7381();
    }

    public boolean method_7276() { return method_6113() && sleepTimer >= 100; } // canResetTimeBySleeping
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { method_18400(); sleepTimer = skipSleepTimer ? 0 : 100; } // wakeUp
}
