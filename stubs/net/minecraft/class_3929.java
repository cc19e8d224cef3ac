// Stand-in for the host: Minecraft's class_3929 (HandledScreens): keeps the screen provider of each screen handler type
// and opens the screen when the server opens a handler for the player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>(); // PROVIDERS

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { // register
        field_17409.put(type, provider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void method_17541(class_3917<?> type, class_310 client, int syncId, class_2561 title) { // open
        class_3930 provider = field_17409.get(type);
        if (provider == null) return;
        class_1661 inventory = client.field_1724.method_31548();
        class_1703 handler = type.method_17434(syncId, inventory);
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, inventory, title));
    }

    // HandledScreens.Provider
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
