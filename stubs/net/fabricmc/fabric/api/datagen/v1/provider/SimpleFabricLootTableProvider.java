// Stand-in for the host: Fabric API's SimpleFabricLootTableProvider, loot tables of one context type.
// A subclass hands each table it builds, with its key, to the consumer given to method_10399 (accept).
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_176;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public abstract class SimpleFabricLootTableProvider {
    protected final FabricDataOutput output;
    protected final CompletableFuture<class_7225.class_7874> registryLookup;
    protected final class_176 lootContextType;

    public SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, class_176 lootContextType) {
        this.output = output;
        this.registryLookup = registryLookup;
        this.lootContextType = lootContextType;
    }

    public abstract void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> consumer);
}
