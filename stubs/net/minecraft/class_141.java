// Stand-in for the host: Minecraft's class_141 (SetCountLootFunction), sets the count of the rolled stack.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_141 extends class_120 {
    private final class_5658 count;

    private class_141(class_5658 count) { this.count = count; }

    public static class_120.class_121 method_621(class_5658 count) { return new class_120.class_121(() -> new class_141(count)); } // builder

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count.toJson());
        json.addProperty("add", false);
        return json;
    }
}
