package net.jaltevia.storm.player;

import java.util.UUID;

/**
 * The last movement input that a player inside a tornado sent, for that tornado. It expires a
 * few ticks after the last update, since the client sends it every tick while it applies.
 */
public final class PlayerInputAccount {
    private static final int EXPIRY_TICKS = 5;

    private final UUID player;
    private final UUID tornado;
    private float sidewaysInput;
    private float forwardInput;
    private int ticksSinceUpdate = 0;

    public PlayerInputAccount(UUID player, UUID tornado, float sidewaysInput, float forwardInput) {
        this.player = player;
        this.tornado = tornado;
        this.sidewaysInput = sidewaysInput;
        this.forwardInput = forwardInput;
    }

    public void update(float sidewaysInput, float forwardInput) {
        this.sidewaysInput = sidewaysInput;
        this.forwardInput = forwardInput;
        this.ticksSinceUpdate = 0;
    }

    /**
     * Counts one tick and returns whether the account has expired.
     */
    public boolean tickExpired() {
        return ++ticksSinceUpdate > EXPIRY_TICKS;
    }

    public UUID getPlayer() {
        return player;
    }

    public UUID getTornado() {
        return tornado;
    }

    public float getSidewaysInput() {
        return sidewaysInput;
    }

    public float getForwardInput() {
        return forwardInput;
    }
}
