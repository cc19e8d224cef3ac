// Stand-in for the host: Minecraft's class_79 (LootPoolEntry), one of the things a pool can roll.
package net.minecraft;

import com.google.gson.JsonObject;

public abstract class class_79 {
    /** Host side: the entry as a data file writes it. */
    public abstract JsonObject toJson();

    // LootPoolEntry.Builder
    public abstract static class class_80 {
        public abstract class_79 method_419(); // build
    }
}
