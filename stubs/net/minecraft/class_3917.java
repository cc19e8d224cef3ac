// Stand-in for the host: Minecraft's class_3917 (ScreenHandlerType), a kind of screen (registered by id); it makes the
// client side of its screens.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    public T method_17434(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); } // create

    @Override public String toString() { return String.valueOf(class_7923.field_41187.method_10221(this)); }

    // ScreenHandlerType.Factory
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
