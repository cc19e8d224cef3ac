/*
 * A fixed-size item container owned by a TurbineBlockEntity. It accepts only two item kinds in any
 * slot and lets class_1263.method_49105 judge player access against the owning entity.
 */
package net.jaltevia.block.entity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.jaltevia.registry.WCItems;

/**
 * The turbine's fuel slots. Only the two fuels fit, so a non-empty inventory always holds fuel.
 */
public class TurbineInventory extends class_1277 {

    private final TurbineBlockEntity owner;

    public TurbineInventory(int size, TurbineBlockEntity owner) {
        super(size);
        this.owner = owner;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // The slot index is ignored, so the same two items are accepted in every slot.
        return stack.method_31574(class_1802.field_49098) || stack.method_31574(WCItems.FILLED_WIND_VESSEL);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this.owner, player);
    }
}
