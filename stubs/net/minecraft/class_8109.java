// Stand-in for the host: Minecraft's class_8109 (DamageSources): one per world; the plain sources are made once,
// so they can be compared by identity.
package net.minecraft;

public class class_8109 {
    private final class_1282 outOfWorld = new class_1282("outOfWorld"), generic = new class_1282("generic"), genericKill = new class_1282("genericKill"),
            drown = new class_1282("drown"), fall = new class_1282("fall"), lightningBolt = new class_1282("lightningBolt");

    public class_1282 method_48829() { return outOfWorld; } // outOfWorld
    public class_1282 method_48830() { return generic; } // generic
    public class_1282 method_51847() { return genericKill; } // genericKill
    public class_1282 method_48824() { return drown; } // drown
    public class_1282 method_48827() { return fall; } // fall
    public class_1282 method_48809() { return lightningBolt; } // lightningBolt
    public class_1282 method_48798(class_1297 attacker) { return new class_1282("fallingBlock"); } // fallingBlock
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob"); } // mobAttack
    public class_1282 method_48819(class_1297 source, class_1297 attacker) { return new class_1282("explosion"); } // explosion
}
