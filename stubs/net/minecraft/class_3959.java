// Stand-in for the host: Minecraft's class_3959 (RaycastContext), a segment and what it hits.
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;
    private final class_242 fluid;

    /**
     * Both constructors drop the entity or shape context, unlike Minecraft, which keeps it for
     * asking block shapes.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluid, class_1297 entity) {
        this.start = start; this.end = end; this.shapeType = shapeType; this.fluid = fluid;
    }
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluid, class_3726 context) {
        this.start = start; this.end = end; this.shapeType = shapeType; this.fluid = fluid;
    }

    public class_243 method_17750() { return start; }
    public class_243 method_17747() { return end; }
    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        // Here VISUAL takes the outline shape, whereas Minecraft uses the camera collision shape.
        return shapeType == class_3960.field_17558 ? state.method_26220(world, pos) : state.method_26218(world, pos);
    }
    public class_265 method_17749(class_3610 state, class_1922 world, class_2338 pos) {
        return fluid != class_242.field_1348 && !state.method_15769() && (fluid == class_242.field_1347 || state.method_15771())
                ? class_259.method_1081(0, 0, 0, 1, state.method_15763(world, pos), 1) : class_259.method_1073();
    }

    // RaycastContext.ShapeType
    public enum class_3960 { field_17558, field_17559, field_23142 } // COLLIDER, OUTLINE, VISUAL
    // RaycastContext.FluidHandling
    public enum class_242 { field_1348, field_1345, field_1347 } // NONE, SOURCE_ONLY, ANY
}
