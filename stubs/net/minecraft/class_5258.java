// Stand-in for the host: Minecraft's class_5258 (LootContextPredicate), here: an entity predicate on the player.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_5258 {
    private final class_2048 entity;

    class_5258(class_2048 entity) { this.entity = entity; }

    /** Host side: whether the player meets it. */
    public boolean test(class_3222 player) { return entity.method_8914(player, player); }

    /** Host side: the predicate as a data file writes it. */
    public JsonArray toJson() {
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:entity_properties");
        condition.addProperty("entity", "this");
        condition.add("predicate", entity.toJson());
        JsonArray json = new JsonArray();
        json.add(condition);
        return json;
    }

    /** Host side: the predicate read back from a data file (its one entity_properties condition). */
    static class_5258 fromJson(JsonElement json) {
        return new class_5258(class_2048.fromJson(json.getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("predicate")));
    }
}
