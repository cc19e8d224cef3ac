package net.jaltevia.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7923;
import net.jaltevia.block.entity.TurbineInventory;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCItems;

import org.junit.jupiter.api.Test;

/** The rules the content rests on, through the program's own classes. */
class ContentRulesTest {
    @Test
    void infuserLevelGivesTheCoreOfThatLevel() {
        // The infuser hands back getFromByte(LEVEL - 1).asStack(); fromStack reads the level back
        for (int level = 1; level <= 5; level++) {
            class_1799 core = WindCore.WindCoreLevel.getFromByte((byte) (level - 1)).asStack();
            assertEquals("jaltevia:wind_core_" + level, class_7923.field_41178.method_10221(core.method_7909()).toString());
            assertEquals(level - 1, WindCore.WindCoreLevel.fromStack(core).getByte());
        }
        assertEquals(WindCore.WindCoreLevel.LEVEL_1, WindCore.WindCoreLevel.fromStack(new class_1799(class_1802.field_49098)));
    }

    @Test
    void turbineTakesOnlyItsTwoFuels() {
        TurbineInventory fuel = new TurbineInventory(3, null);
        assertTrue(fuel.method_5437(0, new class_1799(class_1802.field_49098)));
        assertTrue(fuel.method_5437(0, new class_1799(WCItems.FILLED_WIND_VESSEL)));
        assertFalse(fuel.method_5437(0, new class_1799(WCItems.WIND_VESSEL)));
    }
}
