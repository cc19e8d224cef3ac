// Stand-in for the host: Minecraft's class_2675 (ParticleS2CPacket), particles for the client to spawn
// (the client spawns them whatever the force and important flags).
package net.minecraft;

public class class_2675 implements class_2596<class_2602> {
    private final class_2394 parameters;
    private final double x, y, z;
    private final float offsetX, offsetY, offsetZ, speed;
    private final int count;

    public class_2675(class_2394 parameters, boolean forceSpawn, boolean important, double x, double y, double z,
            float offsetX, float offsetY, float offsetZ, float speed, int count) {
        this.parameters = parameters;
        this.x = x;
        this.y = y;
        this.z = z;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.count = count;
    }

    public class_2394 method_11551() { return parameters; } // getParameters
    public double method_11544() { return x; } // getX
    public double method_11547() { return y; } // getY
    public double method_11546() { return z; } // getZ
    public float method_11548() { return offsetX; } // getOffsetX
    public float method_11549() { return offsetY; } // getOffsetY
    public float method_11550() { return offsetZ; } // getOffsetZ
    public float method_11543() { return speed; } // getSpeed
    public int method_11545() { return count; } // getCount

    @Override public void method_11054(class_2602 listener) { listener.method_11077(this); }
}
