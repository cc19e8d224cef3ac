// Stand-in for the host: Minecraft's class_8710 (CustomPayload), a payload of the play connection,
// with its nested class_9154 (Id) and class_9155 (Type, an id with its codec).
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 comp_2242) {}

    record class_9155<B, T extends class_8710>(class_9154<T> comp_2243, class_9139<B, T> comp_2244) {}
}
