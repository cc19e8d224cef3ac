// Stand-in for the host: Minecraft's class_890 (DrownedEntityRenderer).
package net.minecraft;

/**
 * Takes its model as an argument, while the game's renderer builds its own.
 */
public class class_890 extends class_968<class_1551, class_10086, class_564> {
    private static final class_2960 field_4659 = class_2960.method_60656("textures/entity/zombie/drowned.png"); // TEXTURE

    public class_890(class_5617.class_5618 context, class_564 model) { super(context, model); }

    @Override public class_10086 method_55269() { return new class_10086(); } // createRenderState
    @Override public class_2960 method_3885(class_10086 state) { return method_4163(state); } // getTexture
    public class_2960 method_4163(class_10086 state) { return field_4659; } // getTexture
}
