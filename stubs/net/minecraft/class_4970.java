// Stand-in for the host: Minecraft's class_4970 (AbstractBlock): a block's settings and default
// behaviour, and the state class that answers for a block and its property values.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23155; // settings

    public class_4970(class_2251 settings) { field_23155 = settings; }

    /**
     * The factory is ignored and the codec has no fields in this stub, whereas Minecraft's codec
     * reads the settings and creates the block through the factory.
     */
    public static <B extends class_4970> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(null, null); }
    protected abstract MapCodec<? extends class_4970> method_53969();

    public float method_36555() { return field_23155.hardness; }
    protected boolean method_9542(class_2680 state) { return field_23155.randomTicks; } // hasRandomTicks
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { } // randomTick
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { } // scheduledTick
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) { }
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
            class_2338 neighborPos, class_2680 neighborState, class_5819 random) { return state; } // getStateForNeighborUpdate
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { } // onBlockAdded
    /** Drops the block entity when the block itself changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
    }
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; } // canPlaceAt
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape: air has none
        return field_23155.isAir ? class_259.method_1073() : class_259.method_1077();
    }
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getCollisionShape
        return field_23155.collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }
    protected class_3610 method_9545(class_2680 state) { // getFluidState: water when waterlogged
        // Any state whose WATERLOGGED property is true gives water in this stub, whereas
        // Minecraft's base block always returns the empty fluid and leaves waterlogging to the
        // blocks that override this.
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : class_3612.field_15906.method_15785();
    }
    protected boolean method_9506(class_2680 state) { return false; } // emitsRedstonePower
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; } // getWeakRedstonePower

    // AbstractBlock.Settings: the flags a block is made with.
    public static class class_2251 {
        float hardness, resistance, slipperiness = 0.6F;
        boolean collidable = true, opaque = true, replaceable, randomTicks, isAir, liquid;
        class_2498 soundGroup = class_2498.field_11544;
        class_5321<class_2248> registryKey;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; } // noCollision
        public class_2251 method_22488() { opaque = false; return this; } // nonOpaque
        public class_2251 method_51371() { replaceable = true; return this; } // replaceable
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
        public class_2251 method_26250() { isAir = true; return this; } // air
        public class_2251 method_51177() { liquid = true; return this; } // liquid
        public class_2251 method_63500(class_5321<class_2248> key) { registryKey = key; return this; }
    }

    // AbstractBlock.AbstractBlockState: asks the block, with this state, for everything.
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        private class_2680 self() { return (class_2680) this; }
        public class_2248 method_26204() { return owner; }
        public boolean method_27852(class_2248 block) { return owner == block; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }
        public boolean method_26215() { return owner.field_23155.isAir; }
        public boolean method_45474() { return owner.field_23155.replaceable; }
        public boolean method_26225() { return owner.field_23155.opaque; } // isOpaque
        public boolean method_51176() { return owner.field_23155.liquid; } // isLiquid
        private Boolean solid;
        /** Solid when its collision shape is big enough: a full height, or sides of 0.73 on average. */
        public boolean method_51367() { // isSolid
            if (solid == null) {
                java.util.List<class_238> boxes = owner.field_23155.collidable ? method_26220(null, class_2338.field_10980).method_1090() : java.util.List.of();
                double[] b = {1, 1, 1, 0, 0, 0};
                for (class_238 x : boxes) {
                    b[0] = Math.min(b[0], x.field_1323); b[1] = Math.min(b[1], x.field_1322); b[2] = Math.min(b[2], x.field_1321);
                    b[3] = Math.max(b[3], x.field_1320); b[4] = Math.max(b[4], x.field_1325); b[5] = Math.max(b[5], x.field_1324);
                }
                solid = !boxes.isEmpty() && ((b[3] - b[0] + b[4] - b[1] + b[5] - b[2]) / 3 >= 0.7291666666666666 || b[4] - b[1] >= 1.0);
            }
            return solid;
        }
        /**
         * Only solidity counts in this stub, whereas Minecraft's check also answers false for
         * cobwebs and bamboo saplings.
         */
        public boolean method_51366() { return method_51367(); } // blocksMovement
        public class_2498 method_26231() { return owner.field_23155.soundGroup; }
        public class_3610 method_26227() { return owner.method_9545(self()); }
        public boolean method_26229() { return owner.method_9542(self()); } // hasRandomTicks
        public boolean method_31709() { return owner instanceof class_2343; } // hasBlockEntity
        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) { return owner.method_9524(self(), world, pos, direction); }
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return owner.method_9530(self(), world, pos, context); }
        public class_265 method_26218(class_1922 world, class_2338 pos) { return method_26172(world, pos, class_3726.method_16194()); }
        public class_265 method_26220(class_1922 world, class_2338 pos) { return owner.method_9549(self(), world, pos, class_3726.method_16194()); }
        /** Whether the collision shape covers the whole face on that side. */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            int a = side.method_10166().ordinal();
            // A face counts only when one box spans all of it in this stub, whereas Minecraft
            // tests the union of the shape's boxes, so a face that several boxes cover together
            // counts there but not here.
            for (class_238 b : method_26220(world, pos).method_1090()) {
                double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
                boolean face = side.method_62675().method_10264() + side.method_62675().method_10263() + side.method_62675().method_10260() > 0 ? hi[a] >= 1 : lo[a] <= 0;
                boolean full = true;
                for (int i = 0; i < 3; i++) if (i != a && (lo[i] > 0 || hi[i] < 1)) full = false;
                if (face && full) return true;
            }
            return false;
        }
        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.method_9558(self(), world, pos); }
        public class_2680 method_26191(class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
            return owner.method_9559(self(), world, tickView, pos, direction, neighborPos, neighborState, random);
        }
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
            owner.method_9612(self(), world, pos, sourceBlock, wireOrientation, notify);
        }
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { owner.method_9615(self(), world, pos, oldState, notify); }
        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { owner.method_9536(self(), world, pos, newState, moved); }
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9514(self(), world, pos, random); }
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9588(self(), world, pos, random); }
        public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_55765(stack, self(), world, hit.method_17777(), player, hand, hit);
        }
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) { return owner.method_55766(self(), world, hit.method_17777(), player, hit); }
        public <T extends class_2586> class_5558<T> method_31708(class_1937 world, class_2591<T> type) {
            return owner instanceof class_2343 p ? p.method_31645(world, self(), type) : null;
        }
    }
}
