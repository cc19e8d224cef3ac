/*
 * A client-side snapshot of one debris entity's block, spin flag, spin offset and id, filled and
 * then drawn by DebrisRenderer.
 */
package net.jaltevia.storm.debris;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2680;

@Environment(EnvType.CLIENT)
public class DebrisEntityRenderState extends class_10017 {

    public class_2680 blockState;
    public short rotationSpeedAdds;
    public boolean shouldSpin;
    public int id;

}
