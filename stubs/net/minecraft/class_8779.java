// Stand-in for the host: Minecraft's class_8779 (AdvancementEntry), an advancement with its id (comp_1919: id,
// comp_1920: value).
package net.minecraft;

public record class_8779(class_2960 comp_1919, class_161 comp_1920) {
}
