// Stand-in for the host: Minecraft's class_1322 (EntityAttributeModifier): id, amount and operation.
package net.minecraft;

public class class_1322 {
    final class_2960 id;
    private final double value;
    final class_1323 operation;

    public class_1322(class_2960 id, double value, class_1323 operation) {
        this.id = id;
        this.value = value;
        this.operation = operation;
    }

    public double comp_2449() { return value; } // value

    // EntityAttributeModifier.Operation
    public enum class_1323 {
        field_6328 // ADD_VALUE
    }
}
