// Stand-in for the host: Fabric API's FabricDataGenerator. Its packs keep the provider factories added
// to them; the host reads them through getPacks() and getProviders() and makes and runs the providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Host side: the packs created, in order. */
    public List<Pack> getPacks() { return packs; }

    public static final class Pack {
        private final List<RegistryDependentFactory<?>> providers = new ArrayList<>();

        public <T> void addProvider(RegistryDependentFactory<T> factory) {
            providers.add(factory);
        }

        /** Host side: the provider factories added, in order. */
        public List<RegistryDependentFactory<?>> getProviders() { return providers; }

        @FunctionalInterface
        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
