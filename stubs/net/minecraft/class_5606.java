// Stand-in for the host: Minecraft's class_5606 (ModelPartBuilder), collects a part's cuboids (uv, mirror, box, dilation).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<float[]> field_27719 = new ArrayList<>(); // cuboidData: u, v, mirror, x, y, z, sizeX, sizeY, sizeZ, dilation x/y/z
    private int field_27720, field_27721; // textureX, textureY
    private boolean field_27722; // mirror

    public static class_5606 method_32108() { return new class_5606(); } // create
    public class_5606 method_32101(int u, int v) { field_27720 = u; field_27721 = v; return this; } // uv
    public class_5606 method_32106(boolean mirror) { field_27722 = mirror; return this; } // mirrored

    public class_5606 method_32098(float x, float y, float z, float sx, float sy, float sz, class_5605 d) { // cuboid
        field_27719.add(new float[] {field_27720, field_27721, field_27722 ? 1 : 0, x, y, z, sx, sy, sz, d.field_27716, d.field_27717, d.field_27718});
        return this;
    }
}
