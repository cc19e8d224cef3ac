// Stand-in for the host: Minecraft's class_9139 (PacketCodec), which decodes a value from a buffer and
// encodes it into one; with the factories in use: method_56438 (of) and the tuple methods.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function8;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Minecraft's class_9139 gets encode from its own encoder interface, class_9142, and adds helpers
 * for mapping and collections; here encode is declared directly, and only method_56438 and the
 * tuple factories exist.
 */
public interface class_9139<B, V> extends class_9141<B, V> {

    void encode(B buf, V value);

    // The encoder takes the value first (ValueFirstEncoder)
    static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.decode(buf); }
            public void encode(B buf, V value) { encoder.encode(value, buf); }
        };
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
        return tuple(v -> to.apply((T1) v[0]), c1, f1);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, BiFunction<T1, T2, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1]), c1, f1, c2, f2);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            Function3<T1, T2, T3, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2]), c1, f1, c2, f2, c3, f3);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            class_9139<? super B, T4> c4, Function<C, T4> f4, Function4<T1, T2, T3, T4, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), c1, f1, c2, f2, c3, f3, c4, f4);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4, T5> class_9139<B, C> method_56906(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
            Function5<T1, T2, T3, T4, T5, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]), c1, f1, c2, f2, c3, f3, c4, f4, c5, f5);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4, T5, T6, T7, T8> class_9139<B, C> method_65036(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
            class_9139<? super B, T6> c6, Function<C, T6> f6, class_9139<? super B, T7> c7, Function<C, T7> f7,
            class_9139<? super B, T8> c8, Function<C, T8> f8, Function8<T1, T2, T3, T4, T5, T6, T7, T8, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7]),
                c1, f1, c2, f2, c3, f3, c4, f4, c5, f5, c6, f6, c7, f7, c8, f8);
    }

    // parts are codec, getter, codec, getter, ...: each value is encoded and decoded in that order
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <B, C> class_9139<B, C> tuple(Function<Object[], C> to, Object... parts) {
        return new class_9139<>() {
            public C decode(B buf) {
                Object[] values = new Object[parts.length / 2];
                for (int i = 0; i < values.length; i++) values[i] = ((class_9139) parts[2 * i]).decode(buf);
                return to.apply(values);
            }
            public void encode(B buf, C value) {
                for (int i = 0; i < parts.length; i += 2) ((class_9139) parts[i]).encode(buf, ((Function) parts[i + 1]).apply(value));
            }
        };
    }
}
