// Stand-in for the host: Minecraft's class_1922 (BlockView): reads block states, fluids and block
// entities, and traces segments through them.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_1922 extends class_5539 {
    class_2680 method_8320(class_2338 pos); // getBlockState
    class_3610 method_8316(class_2338 pos); // getFluidState
    class_2586 method_8321(class_2338 pos); // getBlockEntity

    /** The first block or fluid shape the segment meets, or a miss at its end. */
    default class_3965 method_17742(class_3959 ctx) {
        return trace(ctx.method_17750(), ctx.method_17747(), (pos, state) -> {
            class_3965 a = ctx.method_17748(state, this, pos).method_1092(ctx.method_17750(), ctx.method_17747(), pos);
            class_3965 b = ctx.method_17749(method_8316(pos), this, pos).method_1092(ctx.method_17750(), ctx.method_17747(), pos);
            if (a == null) return b;
            return b == null || a.method_17784().method_1025(ctx.method_17750()) <= b.method_17784().method_1025(ctx.method_17750()) ? a : b;
        });
    }
    /** The first block the predicate accepts, as a full cube. */
    default class_3965 method_32880(class_5702 ctx) {
        return trace(ctx.method_32884(), ctx.method_32883(), (pos, state) -> ctx.method_32885().test(state)
                ? class_259.method_1077().method_1092(ctx.method_32884(), ctx.method_32883(), pos) : null);
    }

    /** Walks the blocks along the segment in order and returns the first hit. */
    private class_3965 trace(class_243 from, class_243 to, BiFunction<class_2338, class_2680, class_3965> hit) {
        class_243 d = to.method_1020(from);
        int x = class_3532.method_15357(from.field_1352), y = class_3532.method_15357(from.field_1351), z = class_3532.method_15357(from.field_1350);
        int ex = class_3532.method_15357(to.field_1352), ey = class_3532.method_15357(to.field_1351), ez = class_3532.method_15357(to.field_1350);
        int sx = Double.compare(d.field_1352, 0), sy = Double.compare(d.field_1351, 0), sz = Double.compare(d.field_1350, 0);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / d.field_1352, tdy = sy == 0 ? Double.MAX_VALUE : sy / d.field_1351, tdz = sz == 0 ? Double.MAX_VALUE : sz / d.field_1350;
        double tx = tdx * (sx > 0 ? 1 - frac(from.field_1352) : frac(from.field_1352)), ty = tdy * (sy > 0 ? 1 - frac(from.field_1351) : frac(from.field_1351)),
                tz = tdz * (sz > 0 ? 1 - frac(from.field_1350) : frac(from.field_1350));
        class_2338.class_2339 pos = new class_2338.class_2339(x, y, z);
        for (int i = 0; i < 1024; i++) {
            class_3965 r = hit.apply(pos.method_10062(), method_8320(pos));
            if (r != null) return r;
            if (x == ex && y == ey && z == ez || tx > 1 && ty > 1 && tz > 1) break;
            if (tx < ty && tx < tz) { x += sx; tx += tdx; } else if (ty < tz) { y += sy; ty += tdy; } else { z += sz; tz += tdz; }
            pos.method_10103(x, y, z);
        }
        return class_3965.method_17778(to, class_2350.method_10147((float) d.field_1352, (float) d.field_1351, (float) d.field_1350).method_10153(), class_2338.method_49638(to));
    }
    private static double frac(double v) { return v - Math.floor(v); }
}
