// Stand-in for the host: Fabric API's PayloadTypeRegistry, the codecs of the play payloads by id, one
// registry for each direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> types = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }
    public static PayloadTypeRegistry<class_9129> playC2S() { return PLAY_C2S; }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        types.put(id, type);
        return type;
    }

    /** Host side: the payload as the other side receives it, encoded with its codec and decoded again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_8710> T transfer(T payload) {
        class_8710.class_9155<?, ?> type = types.get(payload.method_56479());
        if (type == null) throw new IllegalArgumentException("Payload type is not registered: " + payload.method_56479().comp_2242());
        class_9139 codec = type.comp_2244();
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        return (T) codec.decode(buf);
    }
}
