// Stand-in for the host: Minecraft's class_572 (BipedEntityModel), a model with a head, body, two arms and two legs.
package net.minecraft;

public class class_572<T extends class_10034> extends class_583<T> {
    public final class_630 field_3398, field_3391, field_27433, field_3401, field_3397, field_3392; // head, body, leftArm, rightArm, leftLeg, rightLeg

    public class_572(class_630 root) {
        super(root);
        field_3398 = root.method_32086("head"); field_3391 = root.method_32086("body");
        field_27433 = root.method_32086("left_arm"); field_3401 = root.method_32086("right_arm");
        field_3397 = root.method_32086("left_leg"); field_3392 = root.method_32086("right_leg");
    }
}
