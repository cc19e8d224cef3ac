/*
 * Per-frame values copied from the entity for the model, the fade tint and the glowing eyes.
 */
package net.jaltevia.entity.gale_wight;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

@Environment(value = EnvType.CLIENT)
public class GaleWightRenderState extends class_10042 {
    public float handSwingProgress;
    public boolean leftArm;
    
    public boolean raging;
    public float invisDegree;
}
