// Stand-in for the host: Minecraft's class_2090 (LocationPredicate), here: being inside a structure.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_2090 {
    private final class_6880<class_3195> structure;

    private class_2090(class_6880<class_3195> structure) { this.structure = structure; }

    // test: the host generates no structures, so no position is inside one
    public boolean method_9018(class_3218 world, double x, double y, double z) { return false; }

    /** Host side: the predicate as a data file writes it. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("structures", structure.method_40230().orElseThrow().method_29177().toString());
        return json;
    }

    /** Host side: the predicate read back from a data file. */
    static class_2090 fromJson(JsonObject json) {
        return new class_2090(new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41246, class_2960.method_60654(json.get("structures").getAsString())), null));
    }

    // LocationPredicate.Builder
    public static class class_2091 {
        private class_6880<class_3195> structure;

        public static class_2091 method_53183(class_6880<class_3195> structure) { // createStructure
            class_2091 builder = new class_2091();
            builder.structure = structure;
            return builder;
        }

        public class_2090 method_9023() { return new class_2090(structure); } // build
    }
}
