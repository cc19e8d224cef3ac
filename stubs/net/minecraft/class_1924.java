// Stand-in for the host: Minecraft's class_1924 (EntityView): entity and player queries, built on the
// world's players and its other-entities query.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Builds the class filter, the spectator filter and the nearest-player searches on the two
 * abstract queries; the nearest search compares squared distances and accepts any distance when
 * maxDistance is negative.
 */
public interface class_1924 {
    List<? extends class_1657> method_18456(); // getPlayers
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate); // getOtherEntities

    default <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> list = new ArrayList<>();
        for (class_1297 e : method_8333(null, box, e -> type.isInstance(e) && predicate.test(type.cast(e)))) list.add(type.cast(e));
        return list;
    }
    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { // getNonSpectatingEntities
        return method_8390(type, box, e -> !(e instanceof class_1657 p && p.method_7325()));
    }
    default class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) { // getClosestPlayer
        class_1657 best = null;
        double bestD = -1;
        for (class_1657 p : method_18456()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.method_19538().method_1028(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (bestD < 0 || d < bestD)) { best = p; bestD = d; }
        }
        return best;
    }
    default class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        return method_8604(x, y, z, maxDistance, e -> !((class_1657) e).method_7325() && !(ignoreCreative && ((class_1657) e).method_7337()));
    }
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_8604(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, e -> !((class_1657) e).method_7325());
    }
    default class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
}
