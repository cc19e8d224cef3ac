// Stand-in for the host: Fabric API's ParticleFactoryRegistry. The pending factories are kept by
// particle type in FACTORIES; the host makes the factory with a sprite provider of its own.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    /** Host side: the registered factory of each particle type. */
    public static final Map<class_2396<?>, PendingParticleFactory<?>> FACTORIES = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        FACTORIES.put(type, constructor);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 provider);
    }
}
