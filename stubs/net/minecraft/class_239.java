// Stand-in for the host: Minecraft's class_239 (HitResult), where a trace ended.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 field_1329; // pos

    protected class_239(class_243 pos) { field_1329 = pos; }

    public class_243 method_17784() { return field_1329; }
    public abstract class_240 method_17783();

    // HitResult.Type
    public enum class_240 { field_1333, field_1332, field_1331 } // MISS, BLOCK, ENTITY
}
