/*
 * Block debris, thrown by an owner or carried by a tornado, moves under its own friction and
 * gravity, damages entities it touches, and when it collides it places, explodes or dispels the
 * block it carries. Either createDebris factory builds an instance: it stores the block both in
 * the tracked BLOCK value and in the state field, and records whether that block is a tornado
 * dispeller. Each method_5773 call runs travel, then the water reaction, then entity checks, and
 * finally handleCollision, which ends the entity with method_31472 once the block is handled.
 * tornadoHost links debris to an entry in Global.activeTornadoes, and both dispelling and saving
 * use that link.
 */
package net.jaltevia.storm.debris;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core.DebrisManipulator;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;

public class DebrisEntity extends class_1676 {

    public final class_1937 world;
    /**
     * Placement uses this field. Rendering reads the tracked BLOCK value instead, so both are set
     * together when debris is created or loaded.
     */
    private class_2680 state = class_2246.field_10566.method_9564();
    /**
     * Stays null unless the tornado factory or setTornadoHost fills it; it is matched by UUID
     * against Global.activeTornadoes when a dispeller lands and when saving.
     */
    private UUID tornadoHost = null;
    /**
     * True when the carried block is WCBlocks.TORNADO_DISPELLER; set by both factories and on
     * load, and it sends handleCollision down the dispel branch instead of placing the block.
     */
    private boolean isDispeller;
    /**
     * Drawn once per instance from the world's random source with bound 10; the renderer adds half
     * of it, by integer division, to the spin turns per cycle, giving 3 to 7 turns.
     */
    public final short rotationSpeedAdds;
    private boolean forceCollide = false;
    /**
     * Scales the base 8 contact damage; above 1 it forces entity checks every update and spares
     * the owner, and water contact resets it to 1.
     */
    private double damageMultiplier = 1d;
    /**
     * Cached every 20 updates while method_5715 is true, so the world.method_18460 lookup within
     * 24 blocks does not run on every update; in that mode it decides whether entity checks run.
     */
    private boolean doDebrisImpact = false;

    /**
     * The block state, owner and host are left to the factories or to saved data; only the random
     * spin offset is chosen here.
     */
    public DebrisEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
        this.world = world;
        method_5803(true);
        rotationSpeedAdds = (short) world.method_8409().method_43048(10);
    }

    /**
     * Holds the raw id from class_2248.method_9507 of the carried state; the renderer reads it
     * through getBlockState, so it must change along with the state field.
     */
    public static final class_2940<Integer> BLOCK = class_2945.method_12791(DebrisEntity.class, class_2943.field_13327);

    /**
     * Owned by a living entity: tornadoHost stays null, so this debris never dispels a tornado and
     * is never saved with tornadoBound.
     */
    public static DebrisEntity createDebris(class_1299<? extends class_1676> entityType, class_1309 owner, class_2680 block, boolean spinning, class_1937 world) {
        DebrisEntity debris = new DebrisEntity(entityType, world);
        debris.setBlockState(block);
        debris.state = block;
        debris.method_5660(spinning);
        debris.method_7432(owner);
        debris.isDispeller = block.method_27852(WCBlocks.TORNADO_DISPELLER);
        return debris;
    }

    /**
     * The tornado becomes both owner and tornadoHost, which ties this debris to that tornado for
     * dispel and save handling.
     */
    public static DebrisEntity createDebris(class_1299<? extends class_1676> entityType, TornadoEntity tornado, class_2338 pos, class_2680 block, boolean spinning) {
        DebrisEntity debris = new DebrisEntity(entityType, tornado.method_37908());
        debris.setBlockState(block);
        debris.state = block;
        debris.method_5660(spinning);
        if (tornado != null) {
            debris.setTornadoHost(tornado.method_5667());
            debris.method_7432(tornado);
        }
        debris.isDispeller = block.method_27852(WCBlocks.TORNADO_DISPELLER);
        return debris;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Movement runs first, so the water check and the collision checks see the new position;
        // handleCollision comes last because it can end the entity.
        travel(method_18798());

        boolean water = method_5869();

        if (water) {

            // Reset tornado damage multi on water contact
            if (damageMultiplier > 1d) {
                setDamageMultiplier(1d);
            }

            // A fixed Y velocity of -0.3 makes debris sink steadily in water.
            Utils.setVelocityY(this, -0.3f);

            // Dispelling debris detections
            if (isDispeller() && !world.field_9236) {
                // A dispeller dispels at its block position and the update returns at once,
                // skipping the entity checks and placement.
                TornadoDispellerBlock.dispel((class_3218) world, this.method_24515(), false);
                this.method_5650(class_1297.class_5529.field_26999);
                return;
            }
        }

        if (method_5715() && this.field_6012 % 20 == 0) {
            doDebrisImpact = world.method_18460(this, 24d) != null;
        }

        // With method_5715 false the check always runs; with it true, it runs only while the
        // cached lookup found something. Passing damageMultiplier > 1 as force lets boosted debris
        // hit whatever its speed.
        if (!method_5715() || doDebrisImpact) {
            checkCollideWithEntities(damageMultiplier > 1);
        }

        handleCollision();

        // For a player owner, once this debris is no longer the one being manipulated,
        // method_5875(false) clears method_5740, so travel adds gravity again.
        if (this.method_24921() instanceof class_1657 player && !world.field_9236) {
            DebrisManipulator data = (DebrisManipulator) player;
            if (data.getManipulatingDebris() != this) {
                if (this.method_5740()) {
                    this.method_5875(false);
                }
            }
        }
    }

    public void setDamageMultiplier(double multiplier) {
        damageMultiplier = multiplier;
    }

    public void checkCollideWithEntities(boolean force) {

        // Counts as fast when forced, when a tornado host is set and velocity is nonzero, or
        // otherwise when method_60478() is longer than 1.
        boolean movingFast = (force) || (this.getTornadoHost() != null ? !Utils.isVelocityZero(this) : (this.method_60478().method_1033() > 1));

        if (movingFast) {
            // Every entity whose box overlaps this box grown by 0.2 and that passes method_5709
            // takes 8 × damageMultiplier, credited to the owner or else to the debris; a
            // multiplier of 1.5 deals 12.
            List<class_1297> entities = world.method_8333(this, method_5829().method_1009(0.2d, 0.2d, 0.2d), (p) -> p.method_5709());
            if (!entities.isEmpty()) {
                for (class_1297 ent : entities) {
                    // A forced collision does not hit the owner
                    if (force && ent == this.method_24921()) {
                        continue;
                    }
                    if (!world.field_9236) {
                        ent.method_64397((class_3218) world, world.method_48963().method_48798(this.method_24921() != null ? method_24921() : this), 8f * (float) damageMultiplier);
                    }
                }
            }
        }

    }

    /**
     * Places, explodes or dispels the carried block once the debris has collided with something.
     */
    private void handleCollision() {

        // Spinning debris gets a grace period of more than 40 updates and other debris more than
        // 10, so freshly spawned debris does not resolve at once; forceCollide sets field_6012 to
        // 50, which passes both limits.
        if (!world.field_9236 && field_6012 > (shouldSpin() ? 40 : 10) && (field_5976 || field_5992 || forceCollide)) {

            // Only whether any of the six neighbours is impassable matters; the direction itself
            // is not used later.
            class_2350 validDir = null;

            for (class_2350 dir : class_2350.values()) {
                if (!Utils.canPassThrough(this.world, this.method_24515().method_10093(dir))) {
                    validDir = dir;
                    break;
                }
            }

            // With no solid neighbour the debris keeps going; if it has stopped on the ground it
            // is moved to method_31477() + 0.5 and method_31479() + 0.5, centring it on its block.
            if (validDir == null && !forceCollide) {
                if (Utils.isVelocityZero(this) && this.method_24828()) {
                    this.method_5814(this.method_31477() + 0.5, this.method_23318(), this.method_31479() + 0.5);
                }
                return;
            }

            if (state != null) {

                // Tnt should just explode
                if (state.method_27852(class_2246.field_10375)) {
                    createTntExplosion();
                }
                else if (!isDispeller) {
                    class_2338 placePos = this.method_24515();

                    // If the debris sits inside a solid block, either break it or try the position above
                    if (!Utils.canPassThrough(this.world, placePos)) {
                        // One time in four (random float below 0.25) the occupying block is broken
                        // and placePos stays. Otherwise the block above is broken if it is solid,
                        // or else it becomes the target.
                        if (method_59922().method_43057() < 0.25F) {
                            world.method_22352(placePos, shouldBreakBlockOnImpact(placePos));
                        }
                        else {
                            if (!Utils.canPassThrough(this.world, placePos.method_10084())) {
                                world.method_22352(placePos.method_10084(), shouldBreakBlockOnImpact(placePos.method_10084()));
                            }
                            else {
                                placePos = placePos.method_10084();
                            }
                        }
                    }

                    if (placePos != null) {
                        // A block that is not empty but can be passed through is cleared first, so
                        // the carried state replaces it.
                        if (!world.method_8320(placePos).method_26215() && Utils.canPassThrough(this.world, placePos)) {
                            world.method_22352(placePos, shouldBreakBlockOnImpact(placePos));
                        }
                        world.method_8501(placePos, state);
                        Utils.playSound(null, world, placePos, state.method_26231().method_10598(), this.method_5634(), 1.0f, 1.0f);
                    }
                }
                else {
                    // Calls dispel() on every active tornado whose UUID matches. The return inside
                    // the lambda only ends that forEach step.
                    if (this.tornadoHost != null && this.isDispeller()) {
                        Global.activeTornadoes.forEach((p) -> {
                            if (p.method_5667().equals(this.tornadoHost)) {
                                p.dispel();
                                return;
                            }
                        });
                    }
                    // Five particles, scattered by up to one block in X and Z, half a block above
                    // the debris.
                    for (int i = 0; i < 5; ++i) {
                        ((class_3218) this.world).method_65096(class_2398.field_11221, this.method_31477() + field_5974.method_43057(), this.method_23318() + 0.5d, this.method_31479() + field_5974.method_43057(), 0, 0d, 0d, 0d, 0d);
                    }
                }
                // Every branch with a non-null state ends here, so a single resolved collision
                // consumes the debris.
                this.method_31472();
            }
        }
    }


    /**
     * False for aggregate or stone blocks at pos and true otherwise; the result is the flag passed
     * to method_22352.
     */
    private boolean shouldBreakBlockOnImpact(class_2338 pos) {
        return !(Materials.isAggregate(this.world.method_8320(pos)) || Materials.isStone(this.world.method_8320(pos)));
    }


    /**
     * The renderer copies this every frame, and handleCollision uses it to choose the 40-update
     * grace period.
     */
    public boolean shouldSpin() {
        return method_5715() && !method_5799() && !Utils.isVelocityZero(this);
    }

    private void createTntExplosion() {
        float power = 4f;
        boolean destroyBlocks = false;
        // Power 4 with destroyBlocks false, centred method_23323(0.0625) up the debris, using
        // interaction mode class_7867.field_40891.
        method_37908().method_55117(this, class_1927.method_55108(method_37908(), this), null, method_23317(), method_23323(0.0625D), method_23321(), power, destroyBlocks, class_1937.class_7867.field_40891);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
    }

    public boolean method_26958(class_1297 entity) {
        return super.method_5863() && !entity.field_5960;
    }

    public void method_5697(class_1297 entity) {
    }

    @Override
    public boolean method_30949(class_1297 other) {
        // Tornadoes and other debris never count as colliders, so debris passes through its storm
        // and through other debris.
        if (other instanceof TornadoEntity || other instanceof DebrisEntity) {
            return false;
        }
        return other.method_30948() && !this.method_5794(other);
    }

    // Despawns the debris when no player is nearby
    @Override
    public void method_5982() {
        // The debris stays if method_8604 finds a player within 224 blocks of its position.
        class_1657 entity = this.method_37908().method_8604(this.method_23317(), this.method_23318(), this.method_23321(), 224, null);
        if (entity != null) {
            return;
        }
        this.method_31472();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Defaults BLOCK to the same state the state field starts with, so the two agree before a
        // factory or saved data sets them.
        builder.method_56912(BLOCK, class_2248.method_9507(class_2246.field_10566.method_9564()));
    }

    public class_3419 method_5634() {
        return class_3419.field_15245;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        // state and isDispeller are derived from the restored BLOCK so that placement matches what
        // renders. tornadoHost is never written, so debris saved while bound comes back unlinked
        // and is ended instead.
        if (!world.field_9236) {
            if (nbt.method_10545("blockID")) {
                setBlockState(class_2248.method_9531(nbt.method_10550("blockID")));
                state = getBlockState();
                isDispeller = state.method_27852(WCBlocks.TORNADO_DISPELLER);
            }
            if (nbt.method_10545("tornadoBound")) {
                this.method_31472();
            }
        }
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        if (!world.field_9236) {
            nbt.method_10569("blockID", this.field_6011.method_12789(BLOCK));
            // Marks tornadoBound only while the host still exists in Global.activeTornadoes;
            // debris with a living owner or a vanished host saves as free debris.
            if (this.tornadoHost != null && Global.activeTornadoes.stream().anyMatch(p -> p.method_5667().equals(tornadoHost))) {
                nbt.method_10556("tornadoBound", true);
            }
        }
        return super.method_5647(nbt);
    }

    @Override
    public void method_18800(double x, double y, double z) {
        // travel's velocity update goes through here as a new vector.
        this.method_18799(new class_243(x, y, z));
    }

    public void travel(class_243 movementInput) {

        class_2338 blockPos = this.method_23314();
        float blockSlipperiness = this.method_37908().method_8320(blockPos).method_26204().method_9499();
        // On the ground, friction is slipperiness × 0.91, so slipperiness 0.6 gives 0.546; in the
        // air it is 0.91.
        float friction = this.method_24828() ? blockSlipperiness * 0.91f : 0.91f;

        double vertVelocity = movementInput.field_1351;

        if (!this.method_5740()) {
            // Y velocity 0 becomes (0 − 0.08) × 0.96 = -0.0768. Friction then scales only X and Z.
            vertVelocity -= 0.08d;
            movementInput = new class_243(movementInput.field_1352, vertVelocity * 0.96d, movementInput.field_1350);
        }

        this.method_18800(movementInput.field_1352 * friction, movementInput.field_1351, movementInput.field_1350 * friction);

        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    public void setBlockState(class_2680 state) {
        // Leaves the state field untouched, so callers set both.
        this.method_5841().method_12778(BLOCK, class_2248.method_9507(state));
    }

    public class_2680 getBlockState() {
        return class_2248.method_9531(this.method_5841().method_12789(BLOCK));
    }

    public void setTornadoHost(UUID tornado) {
        this.tornadoHost = tornado;
    }

    public UUID getTornadoHost() {
        return this.tornadoHost;
    }

    public boolean method_5640(double distance) {
        // The distance is compared with the square of the limit: 3600 with culling on, 16384
        // otherwise.
        int dist = ModConfig.getCullDebrisRendering() ? 60 : 128;
        return distance < dist * dist;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Only the sources from method_48829 and method_51847 reach the parent; every other source
        // is ignored and returns false.
        if (source != world.method_48963().method_48829()
                && source != world.method_48963().method_51847())
            return false;
        return super.method_64397(world, source, amount);
    }

    public boolean isDispeller() {
        return this.isDispeller;
    }

    public void forceCollide() {
        forceCollide = true;
        // 50 passes both grace limits in handleCollision, so the next update resolves the debris
        // even without a hit flag or a solid neighbour.
        field_6012 = 50;
    }
}
