/*
 * Holds one stack whose offset from the block center is pushed 0.002 per blowItem call in the
 * given direction, but only while the neighbor on that side can be passed through. When the offset
 * passes 0.6 on the server, the item pops out as an item entity. When the block state is not
 * LENIENT, the PUZZLED trigger also fires for players near the block. Syncing follows the same
 * pattern as the storm infuser: "stack" when saving and an "updatingStackOnClient" compound for
 * clients. The tick only spins the display.
 */
package net.jaltevia.block.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_7225;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;

public class VentilatedCellBlockEntity extends class_2586
{
    private float displayRotation;
    private float prevDisplayRotation;
    /**
     * Offset of the shown item from its resting point. It starts at zero, is reset by setStack and
     * by a client update that brings a stack, and is scaled by 1.37 when the item pops out.
     */
    private class_243 itemPosition;

    // State
    private class_1799 stack = class_1799.field_8037;

    public VentilatedCellBlockEntity(class_2338 pos, class_2680 state)
    {
        super(WCBlocks.VENTILATED_CELL_BLOCK_ENTITY, pos, state);
        this.itemPosition = class_243.field_1353;
    }

    public class_243 getItemPositionOffset()
    {
        return this.itemPosition;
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
        // Spins 10 degrees per tick, with the angle wrapped.
        this.displayRotation = class_3532.method_15393(this.displayRotation + 10f);
    }

    public void setStack(class_1799 stack)
    {
        this.stack = stack;

        this.updateForClient();
        this.method_5431();

        // The offset is reset after the sync calls; clients reset their own copy when a non-empty
        // update arrives.
        this.itemPosition = class_243.field_1353;
    }

    public void removeStack()
    {
        this.stack = class_1799.field_8037;

        this.updateForClient();
        this.method_5431();
    }

    public class_1799 getStack()
    {
        return this.stack;
    }

    private void updateForClient()
    {
        // The world and its chunk source are checked first, so calls made before the entity has a
        // world do nothing.
        if(this.field_11863 != null && this.field_11863.method_8398() != null)
        {
            ((class_3218)this.field_11863).method_14178().method_14128(this.method_11016());
        }
    }

    public void blowItem(class_2350 dir)
    {
        // No stack or a blocked neighbor means no movement. Pushes add up across calls and
        // directions, so an opposite push moves the item back.
        if(this.stack.method_7960()) return;
        if(!Utils.canPassThrough(this.field_11863, this.field_11867.method_10093(dir))) return;

        class_2382 offset = dir.method_62675();

        // A unit direction scaled by 0.002. Along one axis, the distance passes 0.6 after about
        // 300 calls.
        class_243 velocity = new class_243(offset.method_10263(), offset.method_10264(), offset.method_10260()).method_1021(0.002);

        this.itemPosition = this.itemPosition.method_1031(velocity.field_1352, velocity.field_1351, velocity.field_1350);

        // Only the server pops the item; the client still moves its offset, so the motion shows.
        if(!this.field_11863.field_9236 && Utils.distanceXYZ(this.itemPosition, class_243.field_1353) > 0.6)
        {
            this.popItemOut();

            // Advancement
            if(!this.method_11010().method_11654(VentilatedCellBlock.LENIENT))
            {
                for(class_1657 player : Utils.getPlayersIn(this.field_11863, new class_238(this.field_11867).method_1014(36)))
                {
                    WeatherClassic.PUZZLED.trigger((class_3222) player, this.method_11010());
                }
            }
        }
    }

    public void popItemOut()
    {
        class_1542 item = new class_1542(class_1299.field_6052, this.field_11863);

        item.method_6979(this.stack);
        // The spawn point is the block's vector shifted down 0.5, plus the offset times 1.37; for
        // example, an offset of 0.6 east places it 0.822 east.
        item.method_60949(Utils.convertBlockPosToVec(this.field_11867)
                        .method_1023(0, 0.5, 0)
                        .method_1019(this.itemPosition.method_1021(1.37)), 0, 0);

        this.field_11863.method_8649(item);

        // Clears the stack and syncs, but leaves itemPosition as is until the next setStack.
        this.removeStack();
    }

    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
    {
        super.method_11007(nbt, registries);

        if(!this.stack.method_7960())
        {
            nbt.method_10566("stack", this.stack.method_57358(registries));
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
    {
        super.method_11014(nbt, registries);

        if(nbt.method_10545("updatingStackOnClient"))
        {
            // Updated stack on client
            this.stack = class_1799.method_57359(registries, nbt.method_10562("update_stack"));

            // The offset is reset only when the update brings a stack; an empty update keeps it.
            if(!this.stack.method_7960())
            {
                this.itemPosition = class_243.field_1353;
            }

            return;
        }
        else if(nbt.method_10545("stack"))
        {
            // Only replace the stack when it differs
            class_1799 newStack = class_1799.method_57359(registries, nbt.method_10562("stack"));

            // The saved stack replaces the field only when it is not equal to the current one;
            // without a "stack" key, the field is kept.
            if(!class_1799.method_7973(newStack, this.stack))
            {
                this.stack = newStack;
            }
        }
    }

    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        return class_156.method_654(new class_2487(), nbtCompound ->
        {
            // The marker is always present, and the stack is written only when non-empty.
            nbtCompound.method_10556("updatingStackOnClient", true);

            if(!this.stack.method_7960())
            {
                nbtCompound.method_10566("update_stack", this.stack.method_57358(registries));
            }
        });
    }

    // LOGIC

    public static void tick( class_1937 world, class_2338 pos, class_2680 state, VentilatedCellBlockEntity block )
    {
        // Runs on both sides every tick; moving the item happens only through blowItem.
        block.rotateDisplay();
    }
}
