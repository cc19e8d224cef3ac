// Stand-in for the host: Minecraft's class_5362 (ExplosionBehavior): what an explosion may break and hurt.
package net.minecraft;

import java.util.Optional;

public class class_5362 {
    public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, class_3610 fluid) { // getBlastResistance
        // The fluid's resistance is ignored in this stub, whereas Minecraft returns the larger of
        // the block's and the fluid's.
        return state.method_26215() && fluid.method_15769() ? Optional.empty() : Optional.of(state.method_26204().method_9520());
    }
    public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) { return true; } // canDestroyBlock
    public boolean method_55504(class_1927 explosion, class_1297 entity) { return true; } // shouldDamage
    public float method_57007(class_1297 entity) { return 1.0F; } // getKnockbackModifier
    public float method_55115(class_1927 explosion, class_1297 entity, float exposure) { // calculateDamage
        float radius = explosion.method_55107() * 2.0F;
        double impact = (1.0 - Math.sqrt(entity.method_19538().method_1025(explosion.method_55109())) / radius) * exposure;
        return (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0);
    }
}
