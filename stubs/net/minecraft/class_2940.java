// Stand-in for the host: Minecraft's class_2940 (TrackedData), a data tracker key: id and value type.
package net.minecraft;

public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) { // id, dataType
}
