// Stand-in for the host: Minecraft's class_7791 (LootTableGenerator), what hands its loot tables to an exporter.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_7791 {
    void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> exporter); // accept
}
