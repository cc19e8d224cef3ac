package net.jaltevia.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.jaltevia.WeatherClassic;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;

/**
 * A core of captured wind, held down to use. While in use its holder manipulates the wind around
 * them (WIND_MANIPULATION rises to the core's level) and a small funnel spins at their feet. Use
 * wears the core down; the storm infuser raises it to a higher level and mends it.
 */
public class WindCore extends class_1792
{
    private static final class_2960 MANIPULATION_ID = class_2960.method_60655(WeatherClassic.namespace, "wind_core");

    private final WindCoreLevel level;

    public WindCore(WindCoreLevel level, class_1792.class_1793 settings)
    {
        super(settings);
        this.level = level;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user)
    {
        // Used until released
        return 72000;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks)
    {
        if(!(world instanceof class_3218 serverWorld)) return;

        // A temporary modifier, so it is never saved with the player
        class_1324 manipulation = user.method_5996(WCItems.WIND_MANIPULATION);
        if(!manipulation.method_6196(MANIPULATION_ID))
        {
            manipulation.method_26835(new class_1322(MANIPULATION_ID, this.level.getByte() + 1, class_1322.class_1323.field_6328));
        }

        class_243 pos = user.method_19538();
        serverWorld.method_65096(WCParticles.WIND_CORE_TORNADO_PARTICLE, pos.field_1352, pos.field_1351 + 0.1, pos.field_1350, 2, 0.5, 0.1, 0.5, 0);

        // Clients drop wind core sources every 200 ticks, so the source is resent well within
        // that. Info: 1 means stage 5, 2 means repelling (while sneaking), 3 means both.
        if(remainingUseTicks % 5 == 0)
        {
            byte info = (byte) ((this.level == WindCoreLevel.LEVEL_5 ? 1 : 0) | (user.method_5715() ? 2 : 0));
            WCNetworkServer.sendWindCorePacket(serverWorld, user.method_5667(), pos, info);
        }

        // One point of wear per second of use
        if(remainingUseTicks % 20 == 0)
        {
            stack.method_7970(1, user, user.method_56079(user.method_6058()));

            if(stack.method_7960()) stopManipulating(serverWorld, user);
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected)
    {
        // Releasing or switching away from a core ends the manipulation on the next tick
        if(world instanceof class_3218 serverWorld && entity instanceof class_1309 user
                && !(user.method_6115() && user.method_6030().method_7909() instanceof WindCore))
        {
            stopManipulating(serverWorld, user);
        }
    }

    private static void stopManipulating(class_3218 world, class_1309 user)
    {
        // A negative info byte removes the funnel on every client
        if(user.method_5996(WCItems.WIND_MANIPULATION).method_6200(MANIPULATION_ID))
        {
            WCNetworkServer.sendWindCorePacket(world, user.method_5667(), user.method_19538(), (byte) -1);
        }
    }

    /**
     * The five core levels, one item each (WCItems.WIND_CORE_1 to 5). The byte (0 to 4) is compared
     * with the storm infuser's LEVEL minus one.
     */
    public enum WindCoreLevel
    {
        LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5;

        /**
         * The level of a wind core stack; any other stack counts as the first level.
         */
        public static WindCoreLevel fromStack(class_1799 stack)
        {
            return stack.method_7909() instanceof WindCore core ? core.level : LEVEL_1;
        }

        public static WindCoreLevel getFromByte(byte level)
        {
            return values()[level];
        }

        public byte getByte()
        {
            return (byte) this.ordinal();
        }

        public class_1799 asStack()
        {
            return new class_1799(switch(this)
            {
                case LEVEL_1 -> WCItems.WIND_CORE_1;
                case LEVEL_2 -> WCItems.WIND_CORE_2;
                case LEVEL_3 -> WCItems.WIND_CORE_3;
                case LEVEL_4 -> WCItems.WIND_CORE_4;
                case LEVEL_5 -> WCItems.WIND_CORE_5;
            });
        }
    }
}
