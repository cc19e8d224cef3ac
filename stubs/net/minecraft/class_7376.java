// Stand-in for the host: Minecraft's class_7376 (EntitySubPredicate), a condition on a kind of entity.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_7376 {
    boolean method_22497(class_1297 entity, class_3218 world, class_243 pos); // test

    /** Host side: the predicate as a data file writes it. */
    JsonObject toJson();
}
