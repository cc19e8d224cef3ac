/*
 * Feeds tornado status packets through the client networking handlers and checks what they leave
 * in ClientGlobal.activeTornadoSources, and which source a particle is given. Living packets add
 * or replace a source under its id; a removal packet takes one id out, or every one when killAll
 * is set. The single test runs its steps in order, each relying on the map state the step before
 * it left, starting from a map cleared by hand.
 */
package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.networking.packet.TornadoStatusPayload;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;
import org.junit.jupiter.api.Test;

/** The tornado status packets kept in ClientGlobal, and which tornado a particle follows. */
class ClientSourcesTest {
    private static final UUID A = new UUID(0, 1), B = new UUID(0, 2);

    /**
     * The tornado's id goes in the first UUID slot, with y 64, z 0, type byte 1 and strength 80;
     * the later UUID slot is random here.
     */
    private static void living(UUID id, double x) {
        ClientPlayNetworking.receive(new TornadoStatusPayload(true, id, x, 64, 0, (byte) 1, 80F, 128, false, UUID.randomUUID(), false));
    }

    /**
     * Here the target id goes in the later UUID slot and the first one is random, the reverse of a
     * living packet.
     */
    private static void removal(UUID id, boolean killAll) {
        ClientPlayNetworking.receive(new TornadoStatusPayload(false, UUID.randomUUID(), 0, 0, 0, (byte) 0, 0F, 0, killAll, id, false));
    }

    @Test
    void statusPacketsKeepTheSourcesAndAParticleFollowsTheNearestOne() {
        // Handlers are registered before any receive call, and the map is cleared so the count of
        // two below starts from zero.
        WCNetworkClient.setupClientNetworking();
        ClientGlobal.activeTornadoSources.clear();
        living(A, 0);
        living(B, 100);
        assertEquals(2, ClientGlobal.activeTornadoSources.size());

        // Far from both (wind particles spawn tens of blocks out), nearer B
        TornadoParticle particle = new TornadoParticle(null, 150, 90, 40, 0, 0, 0, null);
        // A sits at (0, 64, 0) and B at (100, 64, 0); the particle at (150, 90, 40) is about 157
        // blocks from A and 69 from B, so B is expected although both are far off.
        TornadoParticleSource source = ClientTornadoParticleSource.getFor(particle);
        assertSame(ClientGlobal.activeTornadoSources.get(B), source);
        StormParticleRotator rotator = ClientTornadoParticleSource.getParticleRotator(source).orElseThrow();

        // Each update replaces B's copy; the rotator follows the new one
        living(B, 110);
        // B's living packet put a new object in the map, so the reference taken earlier is now
        // stale.
        assertNotSame(source, ClientGlobal.activeTornadoSources.get(B));
        // The rotator was made from the stale copy, yet it must report x 110, the position from
        // the latest packet.
        assertEquals(110, rotator.getSource().getEmitter().field_1352);
        assertFalse(source.isRemoved());

        // Removing B must leave A in place, so a removal touches only its own id.
        removal(B, false);
        assertTrue(source.isRemoved());
        assertTrue(ClientGlobal.activeTornadoSources.containsKey(A));
        // killAll with an id that matches nothing still empties the map, and with no source left
        // the lookup gives null.
        removal(UUID.randomUUID(), true);
        assertTrue(ClientGlobal.activeTornadoSources.isEmpty());
        assertNull(ClientTornadoParticleSource.getFor(particle));
    }
}
