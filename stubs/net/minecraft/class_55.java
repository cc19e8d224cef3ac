// Stand-in for the host: Minecraft's class_55 (LootPool), entries rolled a number of times.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class class_55 {
    /**
     * Pools keep only entries and roll counts in this stub, whereas Minecraft's pools also carry
     * conditions and functions.
     */
    private final List<class_79> entries;
    private final class_5658 rolls, bonusRolls;

    private class_55(List<class_79> entries, class_5658 rolls, class_5658 bonusRolls) {
        this.entries = entries;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public static class_56 method_347() { return new class_56(); } // builder

    /** Host side: the pool as a data file writes it. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("bonus_rolls", bonusRolls.toJson());
        JsonArray array = new JsonArray();
        entries.forEach(e -> array.add(e.toJson()));
        json.add("entries", array);
        json.add("rolls", rolls.toJson());
        return json;
    }

    // LootPool.Builder
    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F), bonusRolls = class_44.method_32448(0.0F);

        public class_56 method_351(class_79.class_80 entry) { entries.add(entry.method_419()); return this; } // with
        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; } // rolls
        public class_55 method_355() { return new class_55(List.copyOf(entries), rolls, bonusRolls); } // build
    }
}
