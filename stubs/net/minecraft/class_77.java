// Stand-in for the host: Minecraft's class_77 (ItemEntry), a loot entry that gives one item.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.List;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_120> functions) {
        super(functions);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 item) { return new class_85.class_86(functions -> new class_77(item.method_8389(), functions)); } // builder

    public JsonObject toJson() {
        JsonObject json = toJson("minecraft:item");
        json.addProperty("name", class_7923.field_41178.method_10221(item).toString());
        return json;
    }
}
