package net.jaltevia.advancement;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;

/**
 * Met when a player comes near a tornado. TornadoEntity fires OCEAN_BREEZE for waterspouts and
 * TWISTER for every other tornado, so the instance alone tells them apart.
 */
public class TornadoWitnessCriterion extends class_4558<TornadoWitnessCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    /**
     * Any sighting meets the conditions; the position and tornado type are not checked.
     */
    public void trigger(class_3222 player, class_2338 pos, byte tornadoType) {
        this.method_22510(player, conditions -> true);
    }

    public record Conditions(Optional<class_5258> player) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player)
        ).apply(instance, Conditions::new));

        public static class_175<Conditions> createWaterspout() {
            return WeatherClassic.OCEAN_BREEZE.method_53699(new Conditions(Optional.empty()));
        }

        public static class_175<Conditions> createTornado() {
            return WeatherClassic.TWISTER.method_53699(new Conditions(Optional.empty()));
        }

        // The interface's player accessor; the record's own player() does not implement it
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
    }
}
