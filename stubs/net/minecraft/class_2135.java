// Stand-in for the host: Minecraft's class_2135 (TickCriterion), met whenever triggered if the player meets the
// conditions (the location trigger).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class class_2135 extends class_4558<class_2135.class_2137> {
    public Codec<class_2137> method_54937() { return class_2137.field_47326; }

    public void method_9141(class_3222 player) { method_22510(player, conditions -> true); } // trigger

    // TickCriterion.Conditions
    public record class_2137(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_2137> field_47326 = RecordCodecBuilder.create(instance -> instance.group( // CODEC
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2137::comp_2029)).apply(instance, class_2137::new));

        public static class_175<class_2137> method_43137(class_2090.class_2091 location) { // createLocation
            return class_174.field_1194.method_53699(new class_2137(Optional.of(class_2048.method_53134(class_2048.class_2049.method_8916().method_8918(location)))));
        }
    }
}
