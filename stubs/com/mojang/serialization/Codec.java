// Small replacement for Mojang's DataFixerUpper Codec: only what the code calls. Nothing is encoded or
// decoded; a codec made by RecordCodecBuilder keeps its record (fields, getters and constructor),
// where the host can read it.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class Codec<A> {
    public static final Codec<Byte> BYTE = new Codec<>();
    public static final Codec<Integer> INT = new Codec<>();

    /** The record this codec was made from; null for a plain value codec. */
    public final RecordCodecBuilder<A, A> record;

    public Codec() { this(null); }

    public Codec(RecordCodecBuilder<A, A> record) { this.record = record; }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    public MapCodec<Optional<A>> optionalFieldOf(String name) { return new MapCodec<>(name, this); }
}
