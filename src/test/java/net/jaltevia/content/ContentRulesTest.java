/*
 * Calls the mod's classes directly, without a full run, to check that a stack which is not a core
 * counts as level one, and which items the turbine's fuel slot accepts.
 */
package net.jaltevia.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.jaltevia.block.entity.TurbineInventory;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCItems;

import org.junit.jupiter.api.Test;

/** The rules the content rests on, through the program's own classes. */
class ContentRulesTest {
    @Test
    void aStackThatIsNoCoreCountsAsLevelOne() {
        assertEquals(WindCore.WindCoreLevel.LEVEL_1, WindCore.WindCoreLevel.fromStack(new class_1799(class_1802.field_49098)));
    }

    @Test
    void turbineTakesOnlyItsTwoFuels() {
        // Only slot 0 is asked about; the filled wind vessel is accepted there while the unfilled
        // one is refused.
        TurbineInventory fuel = new TurbineInventory(3, null);
        assertTrue(fuel.method_5437(0, new class_1799(class_1802.field_49098)));
        assertTrue(fuel.method_5437(0, new class_1799(WCItems.FILLED_WIND_VESSEL)));
        assertFalse(fuel.method_5437(0, new class_1799(WCItems.WIND_VESSEL)));
    }
}
