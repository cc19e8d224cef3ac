// Stand-in for the host: Minecraft's class_52 (LootTable): its context type, pools and random sequence.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final class_176 type;
    private final List<class_55> pools;
    private final class_2960 randomSequence;

    private class_52(class_176 type, List<class_55> pools, class_2960 randomSequence) {
        this.type = type;
        this.pools = pools;
        this.randomSequence = randomSequence;
    }

    public static class_53 method_324() { return new class_53(); } // builder


    /** Host side: the table as a data file writes it. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (type != null) json.addProperty("type", class_173.field_1178.inverse().get(type).toString());
        JsonArray array = new JsonArray();
        pools.forEach(p -> array.add(p.toJson()));
        json.add("pools", array);
        if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
        return json;
    }

    // LootTable.Builder
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();
        private class_176 type;
        private class_2960 randomSequence;

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.method_355()); return this; } // pool
        public class_53 method_334(class_176 type) { this.type = type; return this; } // type
        public class_53 method_51883(class_2960 id) { this.randomSequence = id; return this; } // randomSequenceId
        public class_52 method_338() { return new class_52(type, List.copyOf(pools), randomSequence); } // build

        /** Host side: the built table as a data file writes it. */
        public JsonObject hostJson() { return method_338().toJson(); }
    }
}
