// Stand-in for the host: Minecraft's class_744 (Input), the player's movement input (sideways, forward); none is typed here.
package net.minecraft;

public class class_744 {
    protected class_241 movementVector = class_241.field_1340;

    public class_241 method_3128() { return movementVector; } // getMovementInput
}
