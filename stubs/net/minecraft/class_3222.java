// Stand-in for the host: Minecraft's class_3222 (ServerPlayerEntity), a player on the server. Minimal
// for now; it grows with the entity classes.
package net.minecraft;

public class class_3222 {
}
