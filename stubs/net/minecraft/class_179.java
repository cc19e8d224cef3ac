// Stand-in for the host: Minecraft's class_179 (Criterion), a trigger (registered by id) and its conditions' codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_179<T extends class_184> {
    Codec<T> method_54937(); // getConditionsCodec

    default class_175<T> method_53699(T conditions) { return new class_175<>(this, conditions); } // create
}
