// Stand-in for the host: Minecraft's class_120 (ConditionalLootFunction), a loot function (here without conditions).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.function.Supplier;

public abstract class class_120 {
    /** Host side: the function as a data file writes it. */
    public abstract JsonObject toJson();

    // ConditionalLootFunction.Builder
    public static class class_121 {
        private final Supplier<class_120> factory;

        class_121(Supplier<class_120> factory) { this.factory = factory; }

        public class_120 build() { return factory.get(); }
    }
}
