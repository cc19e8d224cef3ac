// Stand-in for the host: Minecraft's class_1927 (Explosion); Impl is the host's one kind: it breaks the
// blocks its power overcomes, hurts and pushes entities, may light fires, and is heard and seen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * explode breaks blocks, then hurts and pushes nearby entities, then sets fires.
 */
public interface class_1927 {
    float method_55107(); // getPower
    class_243 method_55109(); // getPosition
    class_1297 method_46406(); // getEntity
    class_3218 method_64504(); // getWorld

    static class_1282 method_55108(class_1937 world, class_1297 source) { return world.method_48963().method_48819(source, source); } // createDamageSource

    record Impl(class_3218 method_64504, class_1297 method_46406, class_243 method_55109, float method_55107) implements class_1927 {
        void explode(class_1282 damage, class_5362 behavior, boolean destroy, boolean fire) {
            class_3218 w = method_64504;
            double x = method_55109.field_1352, y = method_55109.field_1351, z = method_55109.field_1350;
            List<class_2338> broken = new ArrayList<>();
            if (destroy) {
                int r = (int) Math.ceil(method_55107 * 1.3);
                // A distance scan over a cube replaces Minecraft's random rays, so no block
                // shields another.
                for (class_2338 p : class_2338.method_10097(class_2338.method_49637(x - r, y - r, z - r), class_2338.method_49637(x + r, y + r, z + r))) {
                    double d = Math.sqrt(p.method_10262(class_2338.method_49637(x, y, z)));
                    class_2680 s = w.method_8320(p);
                    float left = (float) (method_55107 * (1.3 - d / Math.max(1, method_55107)) - behavior.method_29555(this, w, p, s, s.method_26227()).map(f -> (f + 0.3F) * 0.3F).orElse(0F));
                    if (!s.method_26215() && left > 0 && behavior.method_29554(this, w, p, s, left)) broken.add(p);
                }
                for (class_2338 p : broken) w.method_22352(p, true);
            }
            float radius = method_55107 * 2.0F;
            for (class_1297 e : w.method_8333(method_46406, new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius), e -> true)) {
                class_243 v = e.method_19538().method_1020(method_55109);
                double dist = v.method_1033() / radius;
                if (dist > 1.0 || !behavior.method_55504(this, e)) continue;
                // Exposure is fixed at 1 here; Minecraft passes the share of the entity the blast
                // reaches.
                e.method_64397(w, damage, behavior.method_55115(this, e, 1.0F));
                class_243 push = v.method_1029().method_1021((1.0 - dist) * behavior.method_57007(e));
                e.method_5762(push.field_1352, push.field_1351, push.field_1350);
            }
            if (fire) for (class_2338 p : broken) if (w.field_9229.method_43048(3) == 0 && w.method_8320(p.method_10074()).method_51367()) w.method_8501(p, class_2246.field_10036.method_9564());
        }
    }
}
