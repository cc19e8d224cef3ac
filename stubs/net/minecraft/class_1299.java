// Stand-in for the host: Minecraft's class_1299 (EntityType): factory, spawn group, size and id of an entity type;
// the vanilla types the mod names are registered here.
package net.minecraft;

/**
 * Imitates Minecraft's EntityType, a registered factory with spawn group, size and id.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, 0.25F, 0.25F);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, class_1311.field_17715, 0.0F, 0.0F);
    public static final class_1299<class_1506> field_6075 = register("skeleton_horse", class_1506::new, class_1311.field_17715, 1.3964844F, 1.6F);
    public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new, class_1311.field_6302, 0.6F, 1.99F);
    public static final class_1299<class_1639> field_6076 = register("wither_skeleton", class_1639::new, class_1311.field_6302, 0.7F, 2.4F);
    public static final class_1299<class_1429> field_6093 = register("pig", (t, w) -> new class_1429(t, w) { }, class_1311.field_17715, 0.9F, 0.9F);
    public static final class_1299<class_1588> field_6046 = register("creeper", (t, w) -> new class_1588(t, w) { }, class_1311.field_6302, 0.6F, 1.7F);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, class_1311.field_17715, 0.6F, 1.95F);
    public static final class_1299<class_1551> field_6123 = register("drowned", class_1551::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1614> field_6125 = register("silverfish", class_1614::new, class_1311.field_6302, 0.4F, 0.3F);
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715, 0.6F, 1.8F);

    private final class_4049<T> factory;
    private final class_1311 group;
    private final float width, height;
    private final class_2960 id;

    private class_1299(class_4049<T> factory, class_1311 group, float width, float height, class_2960 id) {
        this.factory = factory;
        this.group = group;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_4049<T> factory, class_1311 group, float width, float height) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60656(path));
        return class_2378.method_39197(class_7923.field_41177, key, class_1300.method_5903(factory, group).method_17687(width, height).method_5905(key));
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory == null ? null : factory.create(this, world); } // create
    public class_1311 method_5891() { return group; } // getSpawnGroup
    public float method_17685() { return width; } // getWidth
    public float method_17686() { return height; } // getHeight
    /**
     * Always 5 here, unlike Minecraft, which returns the builder's tracking range, for example 32
     * for players and 6 for items.
     */
    public int method_18387() { return 5; } // getMaxTrackDistance (chunks)
    /**
     * Gives literal text of the key string here, unlike Minecraft, which gives translatable text.
     */
    public class_2561 method_5897() { return class_2561.method_43470("entity." + id.method_12836() + "." + id.method_12832()); } // getName
    public static class_2960 method_5890(class_1299<?> type) { return type.id; } // getId

    @Override
    public String toString() { return id.toString(); }

    // EntityType.Builder
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6F, height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); } // create
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; } // dimensions
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, group, width, height, key.method_29177()); } // build
    }

    // EntityType.EntityFactory
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
