// Stand-in for the host: Minecraft's class_2165 (CommandOutput), what a command source reports to.
// The host prints command feedback itself (class_2168), so it has no members.
package net.minecraft;

public interface class_2165 {
}
