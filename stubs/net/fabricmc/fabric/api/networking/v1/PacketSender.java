// Stand-in for the host: Fabric API's PacketSender, handed to the join listeners; the code sends
// through ServerPlayNetworking instead, so it has no members.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
