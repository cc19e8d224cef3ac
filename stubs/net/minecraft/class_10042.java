// Stand-in for the host: Minecraft's class_10042 (LivingEntityRenderState).
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53447, field_53448; // yawDegrees, pitch
    public float field_53450, field_53451; // limbFrequency, limbAmplitudeMultiplier
    public boolean field_53457; // baby
}
