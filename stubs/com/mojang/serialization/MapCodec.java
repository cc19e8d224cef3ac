// Small replacement for Mojang's DataFixerUpper MapCodec: a named field with the codec of its value
// (either may be null where the host makes one for something else, e.g. a block's codec), and whether
// the field may be absent.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    public final String name;
    public final Codec<?> codec;
    public final boolean optional;

    public MapCodec(String name, Codec<?> codec) {
        this(name, codec, false);
    }

    public MapCodec(String name, Codec<?> codec, boolean optional) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
