/*
 * Advancement criterion met when a storm infuser's block state reaches at least a required LEVEL.
 * trigger hands the infuser state to method_22510, which tests each Conditions instance held for
 * that player. create builds the advancement criterion with an empty player predicate, so only the
 * level is compared. The codec stores that level as the "level" field.
 */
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
import net.jaltevia.block.StormInfuserBlock;

/**
 * Met by the players near a storm infuser when a tornado raises it to a given LEVEL or above.
 */
public class StormInfuserCriterion extends class_4558<StormInfuserCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, class_2680 infuserState) {
        // A threshold, not an exact match. A state at LEVEL 4 meets conditions with level 1 to 4
        // but not 5. Since LEVEL runs from 1 to 5, conditions with level 1 or below are met by any
        // infuser.
        this.method_22510(player, conditions -> infuserState.method_11654(StormInfuserBlock.LEVEL) >= conditions.level());
    }

    public record Conditions(Optional<class_5258> player, int level) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player),
                Codec.INT.fieldOf("level").forGetter(Conditions::level)
        ).apply(instance, Conditions::new));

        /**
         * The level is not checked against LEVEL's range, so conditions built with a level above 5
         * are never met.
         */
        public static class_175<Conditions> create(int level) {
            return WeatherClassic.STORM_INFUSE.method_53699(new Conditions(Optional.empty(), level));
        }

        // The interface's player accessor; the record's own player() does not implement it
        @Override
        public Optional<class_5258> comp_2029() {
            return this.player;
        }
    }
}
