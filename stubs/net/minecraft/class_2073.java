// Stand-in for the host: Minecraft's class_2073 (ItemPredicate), here: being one of some items.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

public class class_2073 {
    private final List<class_1792> items;

    private class_2073(List<class_1792> items) { this.items = items; }

    public boolean method_8970(class_1799 stack) { return items.contains(stack.method_7909()); } // test

    /** Host side: the predicate as a data file writes it. */
    public JsonObject toJson() {
        JsonArray ids = new JsonArray();
        items.forEach(item -> ids.add(class_7923.field_41178.method_10221(item).toString()));
        JsonObject json = new JsonObject();
        if (ids.size() == 1) json.add("items", ids.get(0)); else json.add("items", ids);
        return json;
    }

    /** Host side: the predicate read back from a data file. */
    static class_2073 fromJson(JsonElement json) {
        JsonElement items = json.getAsJsonObject().get("items");
        List<JsonElement> ids = items.isJsonArray() ? items.getAsJsonArray().asList() : List.of(items);
        return new class_2073(ids.stream().map(id -> class_7923.field_41178.method_63535(class_2960.method_60654(id.getAsString()))).toList());
    }

    // ItemPredicate.Builder
    public static class class_2074 {
        private List<class_1792> items = List.of();

        public static class_2074 method_8973() { return new class_2074(); } // create

        public class_2074 method_8977(class_7871<class_1792> lookup, class_1935... items) { // items
            this.items = java.util.Arrays.stream(items).map(class_1935::method_8389).toList();
            return this;
        }

        public class_2073 method_8976() { return new class_2073(items); } // build
    }
}
