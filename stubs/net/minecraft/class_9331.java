// Stand-in for the host: Minecraft's class_9331 (ComponentType), a kind of item component (with its codecs).
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
    Codec<T> method_57875(); // getCodec

    class_9139<? super class_9129, T> method_57878(); // getPacketCodec

    static <T> class_9332<T> method_57873() { return new class_9332<>(); } // builder

    // ComponentType.Builder
    class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        public class_9332<T> method_57881(Codec<T> codec) { this.codec = codec; return this; } // codec
        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { this.packetCodec = packetCodec; return this; } // packetCodec

        /**
         * With no packet codec set, method_57878 gives null here, whereas Minecraft builds one
         * from the codec.
         */
        public class_9331<T> method_57880() { // build
            Codec<T> c = codec;
            class_9139<? super class_9129, T> p = packetCodec;
            return new class_9331<>() {
                public Codec<T> method_57875() { return c; }
                public class_9139<? super class_9129, T> method_57878() { return p; }
                @Override public String toString() { return String.valueOf(class_7923.field_49658.method_10221(this)); }
            };
        }
    }
}
