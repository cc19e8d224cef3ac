// Stand-in for the host: Minecraft's class_85 (LeafEntry), an entry that gives a stack, passed through its functions.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Keeps only an entry's functions, written out as JSON; the game's entry also carries weight,
 * quality and conditions, which this builder cannot set.
 */
public abstract class class_85 extends class_79 {
    protected final List<class_120> functions;

    protected class_85(List<class_120> functions) { this.functions = functions; }

    protected JsonObject toJson(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (!functions.isEmpty()) {
            JsonArray array = new JsonArray();
            functions.forEach(f -> array.add(f.toJson()));
            json.add("functions", array);
        }
        return json;
    }

    // LeafEntry.Builder
    public static class class_86 extends class_79.class_80 {
        private final List<class_120> functions = new ArrayList<>();
        private final Function<List<class_120>, class_79> factory;

        class_86(Function<List<class_120>, class_79> factory) { this.factory = factory; }

        public class_86 method_438(class_120.class_121 function) { functions.add(function.build()); return this; } // apply

        public class_79 method_419() { return factory.apply(List.copyOf(functions)); }
    }
}
