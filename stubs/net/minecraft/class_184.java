// Stand-in for the host: Minecraft's class_184 (CriterionConditions), the conditions of an advancement criterion.
package net.minecraft;

public interface class_184 {
}
