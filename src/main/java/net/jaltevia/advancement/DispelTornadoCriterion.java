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
 * Met by the players near a tornado when dispellers make it dissipate, for one tornado type
 * (1 to 4 for stages 2 to 5, 5 for the custom tornado).
 */
public class DispelTornadoCriterion extends class_4558<DispelTornadoCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, byte tornadoType) {
        this.method_22510(player, conditions -> conditions.tornadoType() == tornadoType);
    }

    public record Conditions(Optional<class_5258> player, byte tornadoType) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player),
                Codec.BYTE.fieldOf("tornado_type").forGetter(Conditions::tornadoType)
        ).apply(instance, Conditions::new));

        public static class_175<Conditions> create(int tornadoType) {
            return WeatherClassic.DISPEL.method_53699(new Conditions(Optional.empty(), (byte) tornadoType));
        }

        // The interface's player accessor; the record's own player() does not implement it
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
    }
}
