// Stand-in for the host: Minecraft's class_9749 (AdvancedExplosionBehavior), an explosion behaviour with
// switches, a knockback factor and blocks it never breaks.
package net.minecraft;

import java.util.Optional;

public class class_9749 extends class_5362 {
    private final boolean destroyBlocks, damageEntities;
    private final Optional<Float> knockbackModifier;
    private final Optional<class_6885<class_2248>> immuneBlocks;

    public class_9749(boolean destroyBlocks, boolean damageEntities, Optional<Float> knockbackModifier, Optional<class_6885<class_2248>> immuneBlocks) {
        this.destroyBlocks = destroyBlocks; this.damageEntities = damageEntities; this.knockbackModifier = knockbackModifier; this.immuneBlocks = immuneBlocks;
    }

    @Override public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, class_3610 fluid) {
        return immuneBlocks.isPresent() && immuneBlocks.get().method_40239().anyMatch(e -> e.comp_349() == state.method_26204())
                ? Optional.of(3600000.0F) : super.method_29555(explosion, world, pos, state, fluid);
    }
    @Override public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) { return destroyBlocks; }
    @Override public boolean method_55504(class_1927 explosion, class_1297 entity) { return damageEntities; }
    @Override public float method_57007(class_1297 entity) { return knockbackModifier.orElse(super.method_57007(entity)); }
}
