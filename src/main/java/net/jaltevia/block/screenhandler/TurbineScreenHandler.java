package net.jaltevia.block.screenhandler;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.jaltevia.WeatherClassic;

/**
 * One row of turbine fuel slots above the player inventory, laid out like generic_54.
 */
public class TurbineScreenHandler extends class_1703 {

    private final class_1263 inventory;
    private final int rows = 1;

    public TurbineScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(WeatherClassic.TURBINE_HANDLER, syncId);
        this.inventory = inventory;
        // The fuel slots take the three right-hand columns; the screen's button sits in the middle.
        for (int i = 0; i < inventory.method_5439(); i++) {
            this.method_7621(new class_1735(inventory, i, 116 + i * 18, 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return this.field_7871.method_5437(this.method_34266(), stack);
                }
            });
        }
        this.method_61624(playerInventory, 8, 31 + this.rows * 18);
    }

    /**
     * Client side: the slots are filled from the server's turbine inventory.
     */
    public static TurbineScreenHandler create(int syncId, class_1661 playerInventory) {
        return new TurbineScreenHandler(syncId, playerInventory, new class_1277(3));
    }

    public int getRows() {
        return this.rows;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.method_7611(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        int size = this.inventory.method_5439();
        // Turbine slots go to the player inventory, player slots go into the turbine.
        if (index < size ? !this.method_7616(stack, size, this.field_7761.size(), true) : !this.method_7616(stack, 0, size, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
