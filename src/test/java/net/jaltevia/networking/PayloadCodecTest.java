package net.jaltevia.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.jaltevia.networking.packet.DebugMenuPayload;
import net.jaltevia.networking.packet.ItemEntityVelocityPayload;
import net.jaltevia.networking.packet.PlayerVelocityPayload;
import net.jaltevia.networking.packet.StormIntensityPayload;
import net.jaltevia.networking.packet.TornadoDirectionalWindSoundPayload;
import net.jaltevia.networking.packet.TornadoStatusPayload;
import net.jaltevia.networking.packet.WeatherStatusPayload;
import net.jaltevia.networking.packet.WindStatusPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoAIPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoExtrasPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoParticlesPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoShapePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSpawningPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSwitchPayload;
import net.jaltevia.networking.packet.debris.DebrisVelocityPayload;
import net.jaltevia.networking.packet.turbine.TurbineSoundPayload;
import net.jaltevia.networking.packet.turbine.TurbineStatePayload;
import net.jaltevia.networking.packet.wind_core.WindCorePayload;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PayloadCodecTest {
    private static final UUID A = new UUID(1, 2), B = new UUID(3, 4);
    private static final class_2338 POS = new class_2338(10, -20, 30);

    @Test
    void everyPayloadComesBackEqual() {
        roundTrip(TornadoStatusPayload.CODEC, new TornadoStatusPayload(true, A, 1.5, -2.5, 3.5, (byte)4, 0.75F, 180, true, B, true));
        roundTrip(WindStatusPayload.CODEC, new WindStatusPayload(true, 0.5F, 1.25F, 90F, 0.03F, true, true, "wind.gust:42", true, (short)7, true));
        roundTrip(WeatherStatusPayload.CODEC, new WeatherStatusPayload(true, true, (short)11, (short)-12, (byte)3));
        roundTrip(StormIntensityPayload.CODEC, new StormIntensityPayload(true, 0.6F, 2400));
        roundTrip(TornadoDirectionalWindSoundPayload.CODEC, new TornadoDirectionalWindSoundPayload(5, 0.8F, 1.1F, true, true));
        roundTrip(TurbineSoundPayload.CODEC, new TurbineSoundPayload(POS, true));
        roundTrip(CustomTornadoAIPayload.CODEC, new CustomTornadoAIPayload((short)13, (byte)2, (short)600, (byte)1, 0.4F, (byte)3, true, true));
        roundTrip(CustomTornadoParticlesPayload.CODEC, new CustomTornadoParticlesPayload((byte)6, 0.1F, 0.2F, 0.3F, 0.4F));
        roundTrip(CustomTornadoExtrasPayload.CODEC, new CustomTornadoExtrasPayload((short)14, (byte)5, true, true, true, new Vector3f(0.1F, 0.2F, 0.3F), true, 96, (byte)2));
        roundTrip(CustomTornadoShapePayload.CODEC, new CustomTornadoShapePayload((byte)3, (short)15, (byte)4, 0.7F, 1.3F));
        roundTrip(CustomTornadoSpawningPayload.CODEC, new CustomTornadoSpawningPayload((byte)1, 12.5F, (byte)2, (byte)3));
        roundTrip(CustomTornadoSwitchPayload.CODEC, new CustomTornadoSwitchPayload(true));
        roundTrip(ItemEntityVelocityPayload.CODEC, new ItemEntityVelocityPayload(8, 0.25, -0.5));
        roundTrip(WindCorePayload.CODEC, new WindCorePayload((byte)3, A, new class_243(1.5, 64.0, -7.25)));
        roundTrip(DebrisVelocityPayload.CODEC, new DebrisVelocityPayload(9, 0.1, 0.2, -0.3));
        roundTrip(TurbineStatePayload.CODEC, new TurbineStatePayload((byte)-1, POS));
        roundTrip(PlayerVelocityPayload.CODEC, new PlayerVelocityPayload(A, -1F, 1F, B));
        roundTrip(DebugMenuPayload.CODEC, new DebugMenuPayload((byte)5, B));
    }

    private static <T> void roundTrip(class_9139<class_9129, T> codec, T payload) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        assertEquals(payload, codec.decode(buf));
    }
}
