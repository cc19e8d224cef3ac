// Stand-in for the host: Minecraft's class_5601 (EntityModelLayer), the id of a model layer.
package net.minecraft;

public record class_5601(class_2960 comp_2995, String comp_2996) { // id, name
    @Override public String toString() { return comp_2995 + "#" + comp_2996; }
}
