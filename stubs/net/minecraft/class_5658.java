// Stand-in for the host: Minecraft's class_5658 (LootNumberProvider), how many of something a loot roll gives.
package net.minecraft;

import com.google.gson.JsonElement;

public interface class_5658 {
    /** Host side: the provider as a data file writes it. */
    JsonElement toJson();
}
