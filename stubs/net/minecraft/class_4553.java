// Stand-in for the host: Minecraft's class_4553 (PlayerPredicate); without conditions it matches any player.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_4553 implements class_7376 {
    public boolean method_22497(class_1297 entity, class_3218 world, class_243 pos) { return entity instanceof class_3222; }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:player");
        return json;
    }

    // PlayerPredicate.Builder
    public static class class_4557 {
        public static class_4557 method_35310() { return new class_4557(); } // create
        public class_4553 method_22507() { return new class_4553(); } // build
    }
}
