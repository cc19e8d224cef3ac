// Stand-in for the host: Minecraft's class_175 (AdvancementCriterion), a trigger with the conditions to meet
// (comp_1924: conditions).
package net.minecraft;

public record class_175<T extends class_184>(class_179<T> trigger, T comp_1924) {
}
