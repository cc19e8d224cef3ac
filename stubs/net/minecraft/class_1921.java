// Stand-in for the host: Minecraft's class_1921 (RenderLayer), named by its kind and texture; nothing is drawn with it.
package net.minecraft;

public class class_1921 {
    private final String name;

    private class_1921(String name) { this.name = name; }

    public static class_1921 method_24294(class_2960 texture, boolean affectsOutline) { return new class_1921("entity_translucent " + texture); } // getEntityTranslucent
    public static class_1921 method_42600(class_2960 texture) { return new class_1921("entity_translucent_emissive " + texture); } // getEntityTranslucentEmissive
    public static class_1921 method_62277(class_2960 texture) { return new class_1921("gui_textured " + texture); } // getGuiTextured

    @Override public String toString() { return name; }
}
