// Stand-in for the host: Minecraft's class_4587 (MatrixStack), a stack of transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new Matrix4f()); }

    public void method_22903() { stack.push(new Matrix4f(stack.peek())); } // push
    public void method_22909() { stack.pop(); } // pop
    public void method_22904(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); } // translate
    public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); } // scale
    public void method_22907(Quaternionf rotation) { stack.peek().rotate(rotation); } // multiply
}
