// Stand-in for the host: Minecraft's class_2398 (ParticleTypes): the vanilla particle types the code names or the
// stand-in makes, registered under their vanilla ids when this class loads.
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2390> field_11212 = class_2378.method_10226(class_7923.field_41180, "dust", new class_2396<class_2390>(false) {}); // DUST
    public static final class_2400 field_11202 = register("splash");
    public static final class_2400 field_11241 = register("fishing");
    public static final class_2400 field_11236 = register("explosion"); // EXPLOSION
    public static final class_2400 field_11221 = register("explosion_emitter"); // EXPLOSION_EMITTER
    public static final class_2400 field_11237 = register("poof");
    public static final class_2400 field_11240 = register("large_smoke");
    public static final class_2400 field_11242 = register("rain");
    public static final class_2400 field_11251 = register("smoke");
    public static final class_2400 field_17430 = register("campfire_cosy_smoke"); // CAMPFIRE_COSY_SMOKE
    static final class_2400 CHERRY_LEAVES = register("cherry_leaves"); // no code names it (its intermediary name is not had)
    public static final class_2400 field_11232 = register("dripping_water"); // DRIPPING_WATER
    public static final class_2400 field_49139 = register("gust_emitter_small");
    public static final class_2400 field_49140 = register("gust_emitter_large");

    private static class_2400 register(String id) { return class_2378.method_10226(class_7923.field_41180, id, new class_2400(false)); }
}
