// Stand-in for the host: Minecraft's class_6409 (UsingItemCriterion), met while the player uses a matching item.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class class_6409 extends class_4558<class_6409.class_6410> {
    public Codec<class_6410> method_54937() { return class_6410.field_47353; }

    public void method_37262(class_3222 player, class_1799 stack) { method_22510(player, conditions -> conditions.method_37266(stack)); } // trigger

    // UsingItemCriterion.Conditions
    public record class_6410(Optional<class_5258> comp_2029, Optional<class_2073> item) implements class_4558.class_8788 {
        public static final Codec<class_6410> field_47353 = RecordCodecBuilder.create(instance -> instance.group( // CODEC
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_6410::comp_2029),
                new Codec<class_2073>(class_2073::fromJson).optionalFieldOf("item").forGetter(class_6410::item)).apply(instance, class_6410::new));

        public static class_175<class_6410> method_37265(class_2048.class_2049 player, class_2073.class_2074 item) { // create
            return class_174.field_33872.method_53699(new class_6410(Optional.of(class_2048.method_53134(player)), Optional.of(item.method_8976())));
        }

        public boolean method_37266(class_1799 stack) { return item.map(p -> p.method_8970(stack)).orElse(true); } // test
    }
}
