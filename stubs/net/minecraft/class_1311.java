// Stand-in for the host: Minecraft's class_1311 (SpawnGroup), with its despawn ranges.
package net.minecraft;

public enum class_1311 {
    field_17715(128, 32), // MISC
    field_24460(64, 32), // WATER_AMBIENT
    field_6302(128, 32); // MONSTER

    private final int immediateDespawnRange, despawnStartRange;

    class_1311(int immediateDespawnRange, int despawnStartRange) {
        this.immediateDespawnRange = immediateDespawnRange;
        this.despawnStartRange = despawnStartRange;
    }

    public int method_27919() { return immediateDespawnRange; } // getImmediateDespawnRange
    public int method_27920() { return despawnStartRange; } // getDespawnStartRange
}
