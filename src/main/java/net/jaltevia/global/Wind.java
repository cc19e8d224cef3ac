package net.jaltevia.global;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.BP;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.storm.player.PlayerInputAccount;

import org.joml.Vector3f;

/**
 * Server wind state: windy days rolled once a day, gusts within them, and gales that start some
 * time into a windy day and end when the wind dies down. Also holds the steering input players
 * send while a tornado carries them.
 */
public class Wind implements IGlobal {


    /*                      ==Constants==                      */
    private static final float MAX_STRENGTH = 0.035f;
    private static final float MAX_GALE_STRENGTH = 0.039f;
    // Strength change per tick while the wind builds up or dies down, about 1200 ticks to full
    private static final float STRENGTH_STEP = 0.00003f;
    // The client blends gale colours over 80 ticks
    private static final short GALE_TRANSITION = 80;
    // Code sent to WEATHER_ENCOUNTERED for a windy day; storm stages send 0..3
    private static final byte WINDY_CRITERION_CODE = -1;


    /*                      ==Fields==                      */
    private final class_3218 world;
    private boolean windy = false;
    private float windStrength = 0.0f;
    private boolean strengthDecreasing = false;
    private int windAngle = 0;
    private int daysSinceWindy = 2;
    // Ticks until the wind starts dying down
    private int windEndingTimer = 0;
    private boolean gale = false;
    // Windy days since the last gale
    private int daysSinceGale = 1;
    private boolean ghastly = false;
    // Ticks until the rolled gale starts, 0 when none is pending
    private int galeStartTimer = 0;
    private int gustTicks = 0;
    private short galeTransitionTicks = 0;
    private final List<PlayerInputAccount> inputAccounts = new ArrayList<>();

    private boolean prevWindy = false;
    private boolean prevGusty = false;
    private boolean prevGale = false;
    private boolean prevGhastly = false;
    private short prevGaleTransitionTicks = 0;
    private float sentStrength = 0.0f;
    private int sentAngle = 0;

    public Wind(class_3218 world) {
        this.world = world;
    }


    /*                      ==Tick Update==                      */
    public void tick() {
        // An account expires a few ticks after its player stopped sending input.
        inputAccounts.removeIf(PlayerInputAccount::tickExpired);

        if (world.method_8510() % 24000 == 0) rollWindyDay();

        if (windy) {
            class_5819 random = world.method_8409();
            if (galeStartTimer > 0 && --galeStartTimer == 0) startGale();
            // When the ending timer runs out the gale stops and the wind dies down.
            if (windEndingTimer > 0 && --windEndingTimer == 0) {
                strengthDecreasing = true;
                galeStartTimer = 0;
                if (gale) stopGale();
            }

            updateStrength();

            // A gale always gusts. Otherwise a gust of 200 to 599 ticks starts with a 1 in 600
            // chance per tick.
            if (gustTicks > 0) gustTicks--;
            else if (random.method_43048(600) == 0) gustTicks = 200 + random.method_43048(400);

            if (world.method_8510() % 200 == 0) {
                // The angle drifts by up to 5 degrees either way.
                windAngle = Math.floorMod(windAngle + random.method_43048(11) - 5, 360);
                world.method_18456().forEach(player -> WeatherClassic.WEATHER_ENCOUNTERED.trigger(player, WINDY_CRITERION_CODE));
            }
        }

        if (gale) {
            if (galeTransitionTicks < GALE_TRANSITION) galeTransitionTicks++;
        } else {
            if (galeTransitionTicks > 0) galeTransitionTicks--;
        }

        Global.serverSoundManager.tick(world);
    }

    /**
     * Runs once per 24000 ticks. Each calm day raises the chance: 1 in 3 on the first, 1 in 2 on
     * the second and certain from the third. Each windy day then rolls a gale at 0.15, which is
     * certain after getMaxWindNoGale windy days without one.
     */
    private void rollWindyDay() {
        if (windy) return;
        class_5819 random = world.method_8409();
        daysSinceWindy++;
        if (random.method_43048(Math.max(1, 4 - daysSinceWindy)) != 0) return;

        startWind();
        if (ModConfig.getDisableGale()) return;

        daysSinceGale++;
        if (daysSinceGale >= ModConfig.getMaxWindNoGale() || random.method_43057() < 0.15f) {
            galeStartTimer = 1 + random.method_43048(windEndingTimer / 2);
        }
    }

    private void updateStrength() {
        if (strengthDecreasing) {
            windStrength -= STRENGTH_STEP;
            if (windStrength <= 0) endWind();
            return;
        }

        float max = gale ? MAX_GALE_STRENGTH : MAX_STRENGTH;
        windStrength = windStrength < max ? Math.min(max, windStrength + STRENGTH_STEP) : Math.max(max, windStrength - STRENGTH_STEP);
    }

    private void startWind() {
        windy = true;
        daysSinceWindy = 0;
        strengthDecreasing = false;
        windAngle = world.method_8409().method_43048(360);
        windEndingTimer = 6000 + world.method_8409().method_43048(12000);
        WCNetworkServer.forceBigUpdate();
    }

    private void endWind() {
        windy = false;
        windStrength = 0.0f;
        strengthDecreasing = false;
        windEndingTimer = 0;
        galeStartTimer = 0;
        gustTicks = 0;
        if (gale) stopGale();
        WCNetworkServer.forceBigUpdate();
    }

    /**
     * A gale that starts at night is a ghastly one.
     */
    private void startGale() {
        gale = true;
        daysSinceGale = 0;
        galeStartTimer = 0;
        ghastly = !world.method_8530();
        WCNetworkServer.forceBigUpdate();
    }

    private void stopGale() {
        gale = false;
        ghastly = false;
        WCNetworkServer.forceBigUpdate();
    }

    /**
     * This latches the prev* fields like Weather.changedWeatherState, so it must run once per
     * update. Strength and angle alone count only on every 20th tick, so a building wind is not
     * sent every tick.
     */
    public boolean changedState() {
        boolean drift = world.method_8510() % 20 == 0 && (sentStrength != windStrength || sentAngle != windAngle);
        boolean changed = drift || prevWindy != windy || prevGusty != gusty() || prevGale != gale || prevGhastly != ghastly || prevGaleTransitionTicks != galeTransitionTicks;
        prevWindy = windy;
        prevGusty = gusty();
        prevGale = gale;
        prevGhastly = ghastly;
        prevGaleTransitionTicks = galeTransitionTicks;
        if (changed) {
            sentStrength = windStrength;
            sentAngle = windAngle;
        }
        return changed;
    }


    /*                      ==Commands and Debug==                      */
    /**
     * Enabling starts a windy day if none is blowing, without a gale roll. Disabling stops the
     * wind and any gale at once.
     */
    public void setWindyDay(boolean enabled) {
        if (enabled) {
            if (!windy || strengthDecreasing) startWind();
        } else if (windy) {
            endWind();
        }

        WCNetworkServer.sendWindStatusPacket(world);
    }

    /**
     * Enabling also starts the wind if it is calm or dying down.
     */
    public void setGale(boolean enabled) {
        if (enabled) {
            if (!windy || strengthDecreasing) startWind();
            if (!gale) startGale();
        } else {
            galeStartTimer = 0;
            if (gale) stopGale();
        }

        WCNetworkServer.sendWindStatusPacket(world);
    }

    public void increaseWindFromDebug() {
        if (!windy || strengthDecreasing) startWind();
        windStrength = Math.min(gale ? MAX_GALE_STRENGTH : MAX_STRENGTH, windStrength + 0.005f);

        WCNetworkServer.sendWindStatusPacket(world);
    }

    /**
     * Restores the saved state. A saved gale comes back fully blended.
     */
    public void updateWindData(boolean windy, float strength, boolean decreasing, int angle, int daysSinceWindy, int windEndTimer, boolean gale, int daysSinceGale, boolean ghastly, int galeStartTimer) {
        this.windy = windy;
        this.windStrength = strength;
        this.strengthDecreasing = decreasing;
        this.windAngle = angle;
        this.daysSinceWindy = daysSinceWindy;
        this.windEndingTimer = windEndTimer;
        this.gale = gale;
        this.daysSinceGale = daysSinceGale;
        this.ghastly = ghastly;
        this.galeStartTimer = galeStartTimer;
        this.galeTransitionTicks = gale ? GALE_TRANSITION : 0;
    }


    /*                  ==Player Input==                    */
    public void createOrUpdatePlayerInput(UUID player, float sideways, float forward, UUID tornado) {
        PlayerInputAccount account = getInputAccount(player, tornado);
        if (account != null) account.update(sideways, forward);
        else inputAccounts.add(new PlayerInputAccount(player, tornado, sideways, forward));
    }

    /**
     * The input the player last sent for this tornado, or null when none arrived lately.
     */
    public PlayerInputAccount getInputAccount(UUID player, UUID tornado) {
        for (PlayerInputAccount account : inputAccounts) {
            if (account.getPlayer().equals(player) && account.getTornado().equals(tornado)) return account;
        }
        return null;
    }


    /*                      ==Getters==                     */
    @Override
    public class_1937 getWorld() {
        return world;
    }

    public boolean isWindyDay() {
        return windy;
    }

    public boolean gusty() {
        return windy && (gale || gustTicks > 0);
    }

    public boolean isGale() {
        return gale;
    }

    public boolean ghastly() {
        return ghastly;
    }

    public boolean isStrengthDecreasing() {
        return strengthDecreasing;
    }

    public float getWindStrength() {
        return windStrength;
    }

    public int getWindAngle() {
        return windAngle;
    }

    public short getGaleTransitionTicks() {
        return galeTransitionTicks;
    }

    public int getDaysSinceWindy() {
        return daysSinceWindy;
    }

    public int getWindEndingTimer() {
        return windEndingTimer;
    }

    public int getDaysSinceGale() {
        return daysSinceGale;
    }

    public int getGaleStartTimer() {
        return galeStartTimer;
    }


    /*                      ==Wind Area==                     */
    public static boolean isOutsideInWindArea(class_1297 entity, class_1937 world) {
        return isOutsideInWindArea(entity.method_33571(), world);
    }

    /**
     * An overworld position open to the sky.
     */
    public static boolean isOutsideInWindArea(class_243 pos, class_1937 world) {
        return isOutsideInWindAreaClient(pos, world, true);
    }

    /**
     * Reads only the given world, so either side may call it. Without overworldOnly a position
     * open to the sky counts in any dimension.
     */
    public static boolean isOutsideInWindAreaClient(class_243 pos, class_1937 world, boolean overworldOnly) {
        if (overworldOnly && world.method_27983() != class_1937.field_25179) return false;
        return world.method_8311(BP.of(pos));
    }

    /**
     * Adds the global wind vector to the item's velocity on the server and returns it, so clients
     * can add the same push.
     */
    public static class_243 pushFromWind(class_1542 item) {
        Vector3f wind = Global.getGlobalWindVector();
        item.method_5762(wind.x, 0.0, wind.z);
        return new class_243(wind.x, 0.0, wind.z);
    }
}
