package net.jaltevia.advancement;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;

/**
 * Met by the players near a puzzle-chamber (non-lenient) ventilated cell when a turbine blows its
 * item out.
 */
public class PuzzleChamberSolveCriterion extends class_4558<PuzzleChamberSolveCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    /**
     * Any solved cell meets the conditions; the cell's state is not checked.
     */
    public void trigger(class_3222 player, class_2680 cellState) {
        this.method_22510(player, conditions -> true);
    }

    public record Conditions(Optional<class_5258> player) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player)
        ).apply(instance, Conditions::new));

        public static class_175<Conditions> create() {
            return WeatherClassic.PUZZLED.method_53699(new Conditions(Optional.empty()));
        }

        // The interface's player accessor; the record's own player() does not implement it
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
    }
}
