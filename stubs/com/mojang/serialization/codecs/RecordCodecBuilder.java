// Small replacement for Mojang's DataFixerUpper RecordCodecBuilder: a record's field (its MapCodec and
// getter), or, once its group is applied, the whole record (its fields and constructor). Only
// create(instance -> instance.group(...).apply(instance, Record::new)) with one or two fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    public final MapCodec<F> field;
    public final Function<O, F> getter;
    /** For a whole record: its fields in order, and its constructor from their values. */
    public final List<RecordCodecBuilder<O, ?>> fields;
    public final Function<Object[], O> constructor;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this(field, getter, List.of(), null);
    }

    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        this.field = field;
        this.getter = getter;
        this.fields = fields;
        this.constructor = constructor;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new Codec<>(builder.apply(new Instance<>()));
    }

    private static <O> RecordCodecBuilder<O, O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(null, Function.identity(), fields, constructor);
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) { return new P1<>(f1); }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) { return new P2<>(f1, f2); }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return record(List.of(f1), values -> constructor.apply((T1) values[0]));
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return record(List.of(f1, f2), values -> constructor.apply((T1) values[0], (T2) values[1]));
        }
    }
}
