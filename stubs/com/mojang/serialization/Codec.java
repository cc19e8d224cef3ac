// Small replacement for Mojang's DataFixerUpper Codec: only what the code calls. Nothing is encoded;
// a codec made by RecordCodecBuilder keeps its record (fields, getters and constructor), where the
// host can read it. The codecs of an advancement's conditions read them back from a data file's JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<Byte> BYTE = new Codec<>(JsonElement::getAsByte);
    public static final Codec<Integer> INT = new Codec<>(JsonElement::getAsInt);

    /** The record this codec was made from; null for a plain value codec. */
    public final RecordCodecBuilder<A, A> record;
    private final Function<JsonElement, A> parser;

    public Codec() { this((Function<JsonElement, A>) null); }

    public Codec(RecordCodecBuilder<A, A> record) { this.record = record; this.parser = null; }

    public Codec(Function<JsonElement, A> parser) { this.record = null; this.parser = parser; }

    /** Host side: the value read back from JSON; a record's fields by their names (an optional one empty where absent). */
    public A fromJson(JsonElement json) {
        if (record == null) return parser.apply(json);
        Object[] values = new Object[record.fields.size()];
        for (int i = 0; i < values.length; i++) {
            MapCodec<?> field = record.fields.get(i).field;
            JsonElement value = json.getAsJsonObject().get(field.name);
            values[i] = field.optional ? Optional.ofNullable(value).map(field.codec::fromJson) : field.codec.fromJson(value);
        }
        return record.constructor.apply(values);
    }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, false); }

    public MapCodec<Optional<A>> optionalFieldOf(String name) { return new MapCodec<>(name, this, true); }
}
