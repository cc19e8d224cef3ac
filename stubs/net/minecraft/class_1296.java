// Stand-in for the host: Minecraft's class_1296 (PassiveEntity), a mob with a breeding age (below 0 is a baby).
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    public void method_5614(int age) { breedingAge = age; } // setBreedingAge
    @Override
    public boolean method_6109() { return breedingAge < 0; } // isBaby
}
