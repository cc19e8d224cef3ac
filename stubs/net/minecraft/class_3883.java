// Stand-in for the host: Minecraft's class_3883 (FeatureRendererContext), a renderer that lends its model to its features.
package net.minecraft;

public interface class_3883<S extends class_10017, M extends class_583<? super S>> {
    M method_4038(); // getModel
}
