/*
 * Holds one stack, expected to be a wind core, and raises the block's LEVEL property when a nearby
 * destructive tornado is stronger than the current level. When the core is removed, the LEVEL
 * reached decides which core the player gets back. On the server, the tick first sets CHARGED once
 * a stack is present. From then on it checks the tornadoes once a second, while the client only
 * spins the display and spawns level-colored particles. Stack changes are saved under "stack" and
 * sent to clients through a separate compound marked "updatingStackOnClient", and readNbt tells
 * the two apart by that key.
 */
package net.jaltevia.block.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.StormInfuserBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;

import org.jetbrains.annotations.Nullable;

public class StormInfuserBlockEntity extends class_2586
{
    /**
     * Degrees for the displayed item, kept with the previous value so a renderer can blend between
     * ticks.
     */
    private float displayRotation;
    private float prevDisplayRotation;

    // State
    private class_1799 stack = class_1799.field_8037;
    /**
     * Set by removeStack so that the next server tick without a stack also resets LEVEL to 1.
     */
    private boolean markForDecharge = false;

    // Constants
    private static final class_9279 EMPTY_NBT = class_9279.method_57456(new class_2487());

    public StormInfuserBlockEntity(class_2338 pos, class_2680 state)
    {
        super(WCBlocks.STORM_INFUSER_BLOCK_ENTITY, pos, state);
    }

    public float getDisplayRotation()
    {
        return this.displayRotation;
    }

    public float getPreviousDisplayRotation()
    {
        return this.prevDisplayRotation;
    }

    private void rotateDisplay()
    {
        this.prevDisplayRotation = this.displayRotation;
        // Adds 3 degrees per client tick and wraps the angle so it stays bounded.
        this.displayRotation = class_3532.method_15393(this.displayRotation + 3f);
    }

    public void setStack(class_1799 stack)
    {
        // A null stack is ignored; an empty stack is stored and sent like any other.
        if(stack == null) return;

        this.stack = stack;

        this.updateForClient();
        this.method_5431();
    }

    /**
     * The player, if given, receives the charged result from getChargedStack, not the raw stored
     * stack. The slot is then emptied and flagged for decharge, and the server tick turns the
     * state back.
     */
    public void removeStack(@Nullable class_1657 player)
    {
        if(player != null)
        {
            player.method_7270(getChargedStack());
        }

        this.markForDecharge = true;
        this.stack = class_1799.field_8037;

        this.updateForClient();
        this.method_5431();
    }

    /**
     * Only runs server-side with a stack present. It spawns an item entity with the charged stack,
     * a random horizontal speed of up to 0.1 either way and 0.2 upward, then empties the slot
     * through removeStack, which also flags decharge.
     */
    public void dropStack()
    {
        if(this.getStack().method_7960() || this.field_11863.field_9236)
        {
            return;
        }

        class_5819 random = this.field_11863.method_8409();
        class_243 pos = Utils.convertBlockPosToVec(this.method_11016());

        class_1542 item = new class_1542(class_1299.field_6052, this.method_10997());
        item.method_60949(pos, 0, 0);
        item.method_6979(getChargedStack());

        item.method_18800(
                 (random.method_43057() * (random.method_43056() ? -1 : 1) * 0.1),
                (0.2),
                (random.method_43057() * (random.method_43056() ? -1 : 1) * 0.1)
        );

        this.field_11863.method_8649(item);
        this.removeStack(null);
    }

    /**
     * Maps LEVEL to a core level: LEVEL minus 1, clamped to 0..4, compared with the stored core's
     * byte. A lower level returns the same stack with only the flare component cleared. An equal
     * or higher level builds a count-1 copy as that level's core item. The copy keeps the stored
     * components, clears the flare, takes the target's method_7936 value into field_50072 and sets
     * field_49629 to 0. Example: LEVEL 4 with a core of byte 1 gives level 3, so a level-3 core is
     * returned.
     */
    private class_1799 getChargedStack()
    {
        int level = this.method_11010().method_11654(StormInfuserBlock.LEVEL) - 1;

        level = class_3532.method_15340(level, 0, 4);

        WindCore.WindCoreLevel coreLvl = WindCore.WindCoreLevel.fromStack(this.stack);

        // Not charged enough: remove the flare and keep the item
        if(level < coreLvl.getByte())
        {
            this.stack.method_57379(WCItems.CORE_FLARE, null);

            return this.stack;
        }

        // Convert to base mod level
        if(level == coreLvl.getByte())
        {
            class_1799 newStack = coreLvl.asStack();

            class_1799 finalStack = this.stack.method_56701(newStack.method_7909(), 1);
            finalStack.method_57379(WCItems.CORE_FLARE, null);
            finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
            finalStack.method_57379(class_9334.field_49629, 0);

            return finalStack;
        }

        // Give higher level
        class_1799 newStack = WindCore.WindCoreLevel.getFromByte((byte)level).asStack();

        class_1799 finalStack = this.stack.method_56701(newStack.method_7909(), 1);
        finalStack.method_57379(WCItems.CORE_FLARE, null);
        finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
        finalStack.method_57379(class_9334.field_49629, 0);

        return finalStack;
    }

    public class_1799 getStack()
    {
        return this.stack;
    }

    /**
     * The cast requires a server-side world; it asks the chunk manager to resend this position to
     * clients.
     */
    public void updateForClient()
    {
        ((class_3218)this.field_11863).method_14178().method_14128(this.method_11016());
    }

    /**
     * The update packet is built from this entity and carries the compound from method_16887.
     */
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
    {
        super.method_11007(nbt, registries);

        // An empty slot writes no "stack" key.
        if(!this.stack.method_7960())
        {
            nbt.method_10566("stack", this.stack.method_57358(registries));
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
    {
        super.method_11014(nbt, registries);

        // The client-update form always has the marker. When "update_stack" is missing because the
        // stack was empty, reading it yields an empty compound and the stack becomes empty, which
        // is how clearing reaches the client.
        if(nbt.method_10545("updatingStackOnClient"))
        {
            // Updated stack on client
            this.stack = class_1799.method_57359(registries, nbt.method_10562("update_stack"));

            return;
        }
        else if(nbt.method_10545("stack"))
        {
            // Only replace the stack when it differs
            class_1799 newStack = class_1799.method_57359(registries, nbt.method_10562("stack"));

            if(!class_1799.method_7973(newStack, this.stack))
            {
                this.stack = newStack;
            }
        }

    }

    /**
     * The marker is always written, so readNbt can tell an update from a save.
     */
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        return class_156.method_654(new class_2487(), nbtCompound ->
        {
            nbtCompound.method_10556("updatingStackOnClient", true);

            if(!this.stack.method_7960())
            {
                nbtCompound.method_10566("update_stack", this.stack.method_57358(registries));
            }
        });
    }

    // EFFECTS

    private void spawnChargedParticles(int level)
    {
        // Clamped so the index stays within LEVEL_COLORS for levels 0..4.
        level = class_3532.method_15340(level, 0, 4);

        // Color depends on the level
        this.field_11863.method_8406(
                new class_2390(StormInfuserBlock.LEVEL_COLORS[level], 2f),
                this.field_11867.method_10263() + 0.5 + (this.field_11863.method_8409().method_43057() * (this.field_11863.method_8409().method_43056() ? -1 : 1)),
                this.field_11867.method_10264() + 0.2 + this.field_11863.method_8409().method_43057(),
                this.field_11867.method_10260() + 0.5 + (this.field_11863.method_8409().method_43057() * (this.field_11863.method_8409().method_43056() ? -1 : 1)),
                0, 0, 0);
    }

    // LOGIC

    public static void tick( class_1937 world, class_2338 pos, class_2680 state, StormInfuserBlockEntity block )
    {
        boolean charged = state.method_11654(StormInfuserBlock.CHARGED);
        int level = state.method_11654(StormInfuserBlock.LEVEL);

        // Client side: only visuals, then return before any state change.
        if(world.field_9236)
        {
            block.rotateDisplay();

            // Particle chance grows with the level
            if(charged && world.method_8409().method_43057() < (level * 0.15))
            {
                block.spawnChargedParticles(level - 1);
            }

            return;
        }

        // Server side with a stack: the first tick sets CHARGED, and later ticks run the charging
        // checks.
        if(!block.getStack().method_7960())
        {

            if(charged)
            {
                // Every server second
                if(world.method_8510() % 20 != 0)
                {
                    return;
                }

                // CHARGING

                // Mark the stack once the level has risen
                if(level > 1 && block.getStack().method_57824(WCItems.CORE_FLARE) == null)
                {
                    block.getStack().method_57379(WCItems.CORE_FLARE, EMPTY_NBT);

                    block.method_5431();
                    block.updateForClient();
                }

                // Only destructive tornadoes that are not spouts count, and only within 8 blocks
                // horizontally and 16 vertically of the tornado's method_23320 height.
                if(Global.activeTornadoes.isEmpty()) return;

                for(TornadoEntity tornado : Global.activeTornadoes)
                {
                    if(!tornado.isDestructiveStorm()) continue;
                    if(tornado.isSpout()) continue;

                    if(Utils.distanceXZ(tornado.method_24515(), pos) > 8) continue;
                    if(Math.abs(pos.method_10264() - tornado.method_23320()) > 16) continue;

                    // Tornado type plus 1 gives the target level, and types beyond 5 use the
                    // configured pull type instead. Example: type 2 gives 3, which raises an
                    // infuser at LEVEL 2 but not one at LEVEL 3.
                    int tornadoLevel = tornado.getTornadoType() + 1;

                    // Custom tornado types use the configured pull type
                    if(tornadoLevel > 5)
                    {
                        tornadoLevel = CustomTornadoConfig.getPullType(false) + 1;
                    }

                    tornadoLevel = class_3532.method_15340(tornadoLevel, 1, 5);

                    // Only stronger tornadoes raise the level
                    if(tornadoLevel <= level) continue;

                    // Change block
                    class_2680 newState = state.method_11657(StormInfuserBlock.LEVEL, tornadoLevel);
                    // The block state is replaced with the new LEVEL, keeping CHARGED; then a
                    // sound plays and lightning spawns one block above.
                    world.method_8501(pos, newState);

                    // Sound
                    Utils.playSound(null, world, pos, class_3417.field_14896.comp_349(), class_3419.field_15245, 5, 1);

                    // Lightning strike
                    class_1538 lightning = new class_1538(class_1299.field_6112, world);
                    lightning.method_5725(pos.method_10084(), 0, 0);
                    world.method_8649(lightning);

                    // Advancement
                    if(tornadoLevel >= 5)
                    {
                        // At level 5, every player in a box grown by 86, 64 and 86 gets the
                        // STORM_INFUSE trigger.
                        for(class_1657 player : Utils.getPlayersIn(world, new class_238(pos).method_1009(86, 64, 86)))
                        {
                            WeatherClassic.STORM_INFUSE.trigger((class_3222) player, newState);
                        }
                    }

                    // The first tornado that raises the level ends the tick, so there is at most
                    // one raise per second.
                    return;
                }
            }
            // MAKE CHARGED
            else
            {
                // Sets CHARGED once a stack is present; the two sounds use random pitches from 0.8
                // up to about 1.13.
                world.method_8501(pos, state.method_11657(StormInfuserBlock.CHARGED, true));
                Utils.playSound(null, world, pos, WeatherClassic.STORM_INFUSER_INSERT, class_3419.field_15245, 0.7f, 0.8f + (world.method_8409().method_43057() / 3f));

                Utils.playSound(null, world, pos, class_3417.field_23116, class_3419.field_15245, 0.2f, 0.8f + (world.method_8409().method_43057() / 3f));

                return;
            }

        }
        // NO CORE
        else if(charged)
        {
            // The stack is gone but the block is still charged, so it is uncharged. LEVEL is reset
            // to 1 only after removeStack set the flag, with an extra sound in that case.
            class_2680 deadState = state.method_11657(StormInfuserBlock.CHARGED, false);

            // Convert back
            if(block.markForDecharge && level > 1)
            {
                deadState = deadState.method_11657(StormInfuserBlock.LEVEL, 1);

                Utils.playSound(null, world, pos, class_3417.field_23117.comp_349(),
                        class_3419.field_15245, 1, 1.2f + (world.method_8409().method_43057() / 3f));
            }

            world.method_8501(pos, deadState);
            Utils.playSound(null, world, pos, WeatherClassic.STORM_INFUSER_INSERT,
                    class_3419.field_15245, 0.7f, 0.3f + (world.method_8409().method_43057() / 3f));

            return;
        }

    }
}
