// Stand-in for the host: Minecraft's class_2048 (EntityPredicate): where the entity is and what kind it is.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_2048 {
    public static final Codec<class_5258> field_47250 = new Codec<>(class_5258::fromJson); // LOOT_CONTEXT_PREDICATE_CODEC

    private final Optional<class_2090> location;
    private final Optional<class_7376> typeSpecific;

    private class_2048(Optional<class_2090> location, Optional<class_7376> typeSpecific) {
        this.location = location;
        this.typeSpecific = typeSpecific;
    }

    public static class_5258 method_53134(class_2049 builder) { return new class_5258(builder.method_8920()); } // contextPredicateFromEntityPredicate

    public boolean method_8914(class_3222 player, class_1297 entity) { // test
        class_243 pos = entity.method_19538();
        class_3218 world = (class_3218) entity.method_37908();
        return location.map(l -> l.method_9018(world, pos.field_1352, pos.field_1351, pos.field_1350)).orElse(true)
                && typeSpecific.map(t -> t.method_22497(entity, world, pos)).orElse(true);
    }

    /** Host side: the predicate as a data file writes it. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        location.ifPresent(l -> json.add("location", l.toJson()));
        typeSpecific.ifPresent(t -> json.add("type_specific", t.toJson()));
        return json;
    }

    /** Host side: the predicate read back from a data file (the player predicate is the only type_specific one here). */
    static class_2048 fromJson(JsonObject json) {
        return new class_2048(Optional.ofNullable(json.getAsJsonObject("location")).map(class_2090::fromJson),
                Optional.ofNullable(json.getAsJsonObject("type_specific")).map(t -> new class_4553()));
    }

    // EntityPredicate.Builder
    public static class class_2049 {
        private Optional<class_2090> location = Optional.empty();
        private Optional<class_7376> typeSpecific = Optional.empty();

        public static class_2049 method_8916() { return new class_2049(); } // create
        public class_2049 method_8918(class_2090.class_2091 location) { this.location = Optional.of(location.method_9023()); return this; } // location
        public class_2049 method_43094(class_7376 predicate) { this.typeSpecific = Optional.of(predicate); return this; } // typeSpecific
        public class_2048 method_8920() { return new class_2048(location, typeSpecific); } // build
    }
}
