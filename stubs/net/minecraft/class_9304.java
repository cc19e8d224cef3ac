// Stand-in for the host: Minecraft's class_9304 (ItemEnchantmentsComponent); the host enchants nothing, so only the
// empty one exists.
package net.minecraft;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(); // DEFAULT

    private class_9304() {}

    @Override public String toString() { return "{}"; }
}
