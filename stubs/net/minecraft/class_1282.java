// Stand-in for the host: Minecraft's class_1282 (DamageSource): the kind of damage.
package net.minecraft;

public class class_1282 {
    private final String name;

    class_1282(String name) { this.name = name; }

}
