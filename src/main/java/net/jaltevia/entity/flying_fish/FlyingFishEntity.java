package net.jaltevia.entity.flying_fish;

import net.minecraft.class_1299;
import net.minecraft.class_1480;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

/**
 * Leaps out of a fresh downpour puddle. Out of water it hops about and, like any water creature,
 * runs out of air.
 */
public class FlyingFishEntity extends class_1480
{
    public FlyingFishEntity(class_1299<? extends class_1480> entityType, class_1937 world)
    {
        super(entityType, world);

        this.method_5996(class_5134.field_23716).method_6192(3d);
        this.method_6033(3f);
    }

    @Override
    public void method_6007()
    {
        // Hops on every landing outside water, with a small random sideways push.
        if(!this.method_37908().field_9236 && !this.method_5799() && this.method_24828() && this.field_5992)
        {
            this.method_18799(this.method_18798().method_1031((this.field_5974.method_43057() * 2f - 1f) * 0.05f, 0.4d, (this.field_5974.method_43057() * 2f - 1f) * 0.05f));
            this.method_24830(false);
            this.field_6007 = true;
        }

        super.method_6007();
    }
}
