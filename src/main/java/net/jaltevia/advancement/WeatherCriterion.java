package net.jaltevia.advancement;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;

/**
 * Met when a player lives through a kind of weather, named by a code: Weather sends its storm
 * stage (3 is stage 5) and Wind sends -1 for a windy day.
 */
public class WeatherCriterion extends class_4558<WeatherCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, byte weather) {
        this.method_22510(player, conditions -> conditions.weather() == weather);
    }

    public record Conditions(Optional<class_5258> player, byte weather) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player),
                Codec.BYTE.fieldOf("weather").forGetter(Conditions::weather)
        ).apply(instance, Conditions::new));

        public static class_175<Conditions> createWind() {
            return WeatherClassic.WEATHER_ENCOUNTERED.method_53699(new Conditions(Optional.empty(), (byte) -1));
        }

        public static class_175<Conditions> createStage5() {
            return WeatherClassic.WEATHER_ENCOUNTERED.method_53699(new Conditions(Optional.empty(), (byte) 3));
        }

        // The interface's player accessor; the record's own player() does not implement it
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
    }
}
