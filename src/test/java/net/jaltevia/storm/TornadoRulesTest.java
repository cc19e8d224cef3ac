/*
 * Calls TornadoDestructionInfo directly to check the block treatment table and the replacement
 * table, then builds a server world in a temporary directory and ticks a flood puddle to see how
 * far it spreads. kind and replace wrap the two lookups for a block's default state. kind reduces
 * the result to its BlockDestroyType, or null when the table has no entry. replace always asks as
 * Type.STAGE3 and varies only the level.
 */
package net.jaltevia.storm;

import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.BREAK;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.MUST_RIP;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.PROTECT;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.RARE_BREAK;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.RARE_REPLACE;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.RARE_RIP;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.REPLACE;
import static net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType.RIP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType;
import net.jaltevia.help.OneOrBoth;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoStats.Type;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tornado's block table and the puddle's flood, through the program's own classes. */
class TornadoRulesTest {
    /**
     * JUnit gives each test a fresh directory; only the flood test uses it, as the server's
     * directory.
     */
    @TempDir
    Path dir;

    static BlockDestroyType kind(class_2248 block, Type type) {
        var info = TornadoDestructionInfo.getInteractType(block.method_9564(), type);
        // A null result means the table has no entry for the block, which the null assertions
        // below depend on.
        return info == null ? null : info.getA();
    }

    static OneOrBoth<class_2680, BlockDestroyType> replace(class_2248 block, int level) {
        // The level is cast to byte, so the tests pass only the small values 0, 1 and 2.
        return TornadoDestructionInfo.getReplaceableState(block.method_9564(), Type.STAGE3, (byte) level);
    }

    @Test
    void tableGivesEachKindOfBlockItsTreatment() {
        for (Type type : List.of(Type.STAGE2, Type.STAGE3, Type.STAGE4, Type.STAGE5)) {
            // Stages 4 and 5 count as strong; only the sturdy row below depends on this.
            boolean strong = type == Type.STAGE4 || type == Type.STAGE5;
            assertEquals(RIP, kind(class_2246.field_10503, type));
            assertEquals(BREAK, kind(class_2246.field_10033, type));
            assertEquals(BREAK, kind(class_2246.field_10479, type));
            for (class_2248 ground : List.of(class_2246.field_10566, class_2246.field_10219, class_2246.field_10102)) assertEquals(RARE_RIP, kind(ground, type));
            // Stone and bricks are ripped only by the strong stages; the others rarely break them
            for (class_2248 sturdy : List.of(class_2246.field_10340, class_2246.field_10104)) assertEquals(strong ? RARE_RIP : RARE_BREAK, kind(sturdy, type));
            // MUST_RIP holds for the dispeller and field_10375 at every stage, strong or not.
            for (class_2248 debris : List.of(WCBlocks.TORNADO_DISPELLER, class_2246.field_10375)) assertEquals(MUST_RIP, kind(debris, type));
            assertEquals(PROTECT, kind(class_2246.field_10540, type));
            // These blocks have no entry at any stage, so the tornado leaves them alone.
            for (class_2248 ignored : List.of(class_2246.field_10124, class_2246.field_10382, class_2246.field_9987)) assertNull(kind(ignored, type));
        }
        // A log is harder than stage 2's level, so stage 2 rips it only rarely
        assertEquals(RARE_RIP, kind(class_2246.field_10431, Type.STAGE2));
        // The same block goes from RARE_RIP at stage 2 to RIP at stage 3.
        assertEquals(RIP, kind(class_2246.field_10431, Type.STAGE3));
        // Stone shields the blocks under it, dirt does not; the ripper changes the result, so each call gives a new one
        var stone = TornadoDestructionInfo.getInteractType(class_2246.field_10340.method_9564(), Type.STAGE2);
        // getD is the boolean that separates field_10340, which is true, from field_10566, which
        // is false.
        assertTrue(stone.getD() && !TornadoDestructionInfo.getInteractType(class_2246.field_10566.method_9564(), Type.STAGE2).getD());
        assertNotSame(stone, TornadoDestructionInfo.getInteractType(class_2246.field_10340.method_9564(), Type.STAGE2));
        // Broken plants that are merely replaceable drop nothing
        assertFalse(TornadoDestructionInfo.shouldStateDrop(class_2246.field_10479.method_9564()));
        // field_10479 and field_10033 are both BREAK above, yet only field_10033 drops, so
        // breaking and dropping are decided separately.
        assertTrue(TornadoDestructionInfo.shouldStateDrop(class_2246.field_10033.method_9564()));
    }

    @Test
    void replacementIsAReplaceKindAndNeverARip() {
        // A seeded random makes the replacement choices repeat across runs, though the field_10219
        // check still accepts either outcome.
        class_5819 random = class_5819.method_43049(0);
        assertEquals(class_2246.field_10253, replace(class_2246.field_10566, 2).get(random).method_26204());
        assertEquals(class_2246.field_10519, replace(class_2246.field_10431, 2).get(random).method_26204());
        // field_10219 has two possible replacements, picked with the random.
        class_2248 grass = replace(class_2246.field_10219, 2).get(random).method_26204();
        assertTrue(grass == class_2246.field_10566 || grass == class_2246.field_10253, grass.toString());
        for (class_2248 block : List.of(class_2246.field_10566, class_2246.field_10219, class_2246.field_10431)) {
            // The level picks the kind: 2 gives REPLACE, 1 gives RARE_REPLACE, and 0 gives no
            // entry at all.
            assertEquals(REPLACE, replace(block, 2).getAdditional());
            assertEquals(RARE_REPLACE, replace(block, 1).getAdditional());
            assertTrue(replace(block, 1).getAdditional().isReplace() && !replace(block, 1).getAdditional().isRip());
            // The lowest destruction level keeps every block
            assertNull(replace(block, 0));
        }
        // field_10340 has no replacement even at level 2.
        assertNull(replace(class_2246.field_10340, 2));
    }

    @Test
    void floodPuddleSpreadsOverValidGroundUntilItsLastDistance() throws IOException {
        class_3218 world = new MinecraftServer(dir).method_30002();
        // The origin starts at FLOOD_DIST 1; the plain puddle keeps the default state and is used
        // to show that only a flood puddle spreads.
        class_2680 flood = WCBlocks.PUDDLE.method_9564().method_11657(PuddleBlock.FLOOD_DIST, 1);
        class_2338 origin = new class_2338(0, 64, 0), plain = new class_2338(10, 64, 10);
        // An occupied place next to the origin, to check that the spread does not overwrite it.
        world.method_8501(new class_2338(1, 64, 0), class_2246.field_10340.method_9564());
        // Removing the block under (0, 64, -1) leaves that place without ground to stand on.
        world.method_8501(new class_2338(0, 63, -1), class_2246.field_10124.method_9564());
        // A puddle needs an empty place over a full top face
        assertTrue(flood.method_26184(world, origin) && !flood.method_26184(world, new class_2338(0, 64, -1)));
        world.method_8501(origin, flood);
        world.method_8501(plain, WCBlocks.PUDDLE.method_9564());
        // Both puddles are scheduled to tick 5 ticks ahead, so both fall inside the 25 ticks run
        // below.
        world.method_64310(origin, WCBlocks.PUDDLE, 5);
        world.method_64310(plain, WCBlocks.PUDDLE, 5);
        for (int i = 0; i < 25; i++) world.method_18765(() -> true);
        // The distance grows by one per step from the origin: one step away gives 1 + 1 = 2, and
        // three steps west, at (-3, 64, 0), gives 4.
        assertEquals(2, (int) world.method_8320(new class_2338(0, 64, 1)).method_11654(PuddleBlock.FLOOD_DIST));
        assertEquals(2, (int) world.method_8320(new class_2338(-1, 64, 0)).method_11654(PuddleBlock.FLOOD_DIST));
        assertEquals(4, (int) world.method_8320(new class_2338(-3, 64, 0)).method_11654(PuddleBlock.FLOOD_DIST));
        // Not past the last distance, not onto an occupied place or one without ground, not from a plain puddle
        for (class_2338 dry : List.of(new class_2338(-4, 64, 0), new class_2338(0, 64, -1), new class_2338(11, 64, 10))) {
            assertTrue(world.method_8320(dry).method_26215(), dry.toString());
        }
        // The field_10340 block placed before the ticks is still there, so the spread went around
        // it.
        assertEquals(class_2246.field_10340, world.method_8320(new class_2338(1, 64, 0)).method_26204());
    }
}
