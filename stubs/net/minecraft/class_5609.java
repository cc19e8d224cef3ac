// Stand-in for the host: Minecraft's class_5609 (ModelData), the root part data of a model.
package net.minecraft;

import java.util.List;

public class class_5609 {
    private final class_5610 field_27727 = new class_5610(List.of(), class_5603.method_32091(0, 0, 0, 0, 0, 0)); // data

    public class_5610 method_32111() { return field_27727; } // getRoot
}
