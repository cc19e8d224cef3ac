// Stand-in for the host: Minecraft's class_1920 (BlockRenderView): light. The stand-in's only light is
// the sky's: full where the sky is seen, none under cover.
package net.minecraft;

public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 pos); // isSkyVisible

    default int method_8314(class_1944 type, class_2338 pos) { return type == class_1944.field_9284 && method_8311(pos) ? 15 : 0; } // getLightLevel
}
