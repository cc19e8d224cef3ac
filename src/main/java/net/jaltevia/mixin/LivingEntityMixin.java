/*
 * Hooks three living-entity methods to add storm behaviour. During a downpour, an entity where the
 * world reports rain that is on the ground or has field_6282 set gets its horizontal movement
 * input scaled, and the movement step is rerun here with that result returned instead. In severe
 * storms the server may strike eligible mobs with lightning every 800 ticks; a struck field_6137
 * entity is replaced by a new rider on a new mount, built by getHorse, getSkeleton and
 * enchantEquipment. A class_1506 whose method_5961 holds and whose max health is above 18 shows
 * particles, and on the server it is removed without a field_6137 passenger. Another hook cancels
 * hand swings for class_1551.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1496;
import net.minecraft.class_1506;
import net.minecraft.class_1538;
import net.minecraft.class_1551;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5635;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9747;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.Weather;
import net.jaltevia.help.Utils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Shadow private boolean field_6282;

    // applyMovementInput

    @Inject(method = "applyMovementInput", at = @At("HEAD"), cancellable = true)
    public void applyMovementInputMixin(class_243 movementInput, float slipperiness, CallbackInfoReturnable<class_243> info) {
        class_1309 living = (class_1309) (Object) this;
        // Global.weather may be null, so it is checked before use.
        if (Global.weather != null && Global.weather.isDownpour()) {
            if (living.method_37908().method_8520(living.method_24515())) {
                if (living.method_24828() || field_6282) {
                    // Entities for which Utils.inInvalidMode holds keep their normal movement.
                    if (!Utils.inInvalidMode(living)) {
                        // Downpour slows horizontal movement
                        float mult = Weather.downpourMovementSpeedMultiplier();
                        // Y stays 1.0, so only horizontal input shrinks; a multiplier of 0.5 turns
                        // input (1, 0, 1) into (0.5, 0, 0.5).
                        movementInput = movementInput.method_18805(mult, 1.0D, mult);
                        // The movement steps run in order with the scaled input: speed from
                        // slipperiness, input applied, climbing adjustment, then the move itself.
                        float f = this.invokeMovementSpeed(slipperiness);
                        living.method_5724(f, movementInput);
                        living.method_18799(this.invokeApplyClimbingSpeed(living.method_18798()));
                        living.method_5784(class_1313.field_6308, living.method_18798());
                        class_243 velocity = living.method_18798();
                        // When blocked sideways or with field_6282 set, on a climbable block or in
                        // a walkable class_2246.field_27879 block, vertical speed becomes 0.2 so
                        // the entity climbs.
                        if ((living.field_5976 || field_6282) && (living.method_6101() || living.method_55667().method_27852(class_2246.field_27879) && class_5635.method_32355(living))) {
                            velocity = new class_243(velocity.field_1352, 0.2D, velocity.field_1350);
                        }
                        // Setting a return value cancels the target method, so its own movement
                        // code does not run this tick.
                        info.setReturnValue(velocity);
                    }
                }
            }
        }
    }

    @Invoker("applyClimbingSpeed")
    protected abstract class_243 invokeApplyClimbingSpeed(class_243 motion);

    @Invoker("getMovementSpeed")
    protected abstract float invokeMovementSpeed(float slipperiness);

    @Invoker("getOffGroundSpeed")
    protected abstract float invokeOffGroundSpeed();

    // tick

    @Inject(method = "tick", at = @At("TAIL"), cancellable = true)
    public void tickMixin(CallbackInfo info) {
        class_1309 living = (class_1309) (Object) this;
        if (!living.method_37908().method_8608()) {
            if (ModConfig.getSevereStormLightningStrikesMobs()) {
                // Only on ticks where field_6012 is a multiple of 800, and only on the server with
                // the config option on.
                if (living.field_6012 % 800 == 0) {
                    if (Global.weather != null && Global.weather.isSevereStorm()) {
                        if (living.method_37908().method_8407() != class_1267.field_5801) {
                            // Eligible types are the three in isLightningInteractable plus
                            // field_6137, and entities for which method_6109 holds are skipped.
                            boolean validEntity = isLightningInteractable(living) || living.method_5864() == class_1299.field_6137;
                            if (validEntity && !living.method_6109()) {
                                class_3218 world = (class_3218) living.method_37908();
                                // method_43048(n) returns 0 to n-1, so an aggression of 4 gives a
                                // 1 in 4 chance per check.
                                if (living.method_59922().method_43048(Weather.getSevereStormLightningAggressionForInt()) == 0) {
                                    if (living.method_24828() && !Utils.inInvalidMode(living)) {
                                        if (world.method_8520(living.method_24515())) {
                                            // A field_6077 entity is spared when
                                            // Utils.isStructureNearby holds for its chunk.
                                            if (living.method_5864() == class_1299.field_6077 && Utils.isStructureNearby(world.method_22350(living.method_24515()))) {
                                                info.cancel();
                                                return;
                                            }
                                            class_1538 lightningEntity = class_1299.field_6112.method_5883(world, class_3730.field_16459);
                                            lightningEntity.method_29495(class_243.method_24955(living.method_24515()));
                                            // The flag passed to method_29498 is true only when
                                            // the target is field_6137.
                                            lightningEntity.method_29498(living.method_5864() == class_1299.field_6137);
                                            world.method_8649(lightningEntity);
                                            // The struck entity turns into a mounted rider
                                            if (living.method_5864() == class_1299.field_6137) {
                                                // Pitch is 0.8 plus up to 0.3 from the random float,
                                                // so 0.8 to 1.1.
                                                Utils.playSound(null, world, living.method_24515(), class_3417.field_14721, class_3419.field_15251, 1.0F, 0.8F + (living.method_59922().method_43057() * 0.3F));
                                                class_1266 difficulty = world.method_8404(living.method_24515());
                                                class_1496 horse = this.getHorse(world, difficulty, living.method_24515());
                                                if (horse != null) {
                                                    class_1613 skeleton = this.getSkeleton(difficulty, horse);
                                                    if (skeleton != null) {
                                                        // The rider mounts first, so spawning the mount with
                                                        // method_30771 also brings in its passenger.
                                                        skeleton.method_5804(horse);
                                                        world.method_30771(horse);
                                                    }
                                                }
                                                // The struck entity is removed whether or not the
                                                // new pair was created.
                                                living.method_31472();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The check is done every tick on both sides; the client and the server differ only in
        // what they do with it.
        if (living instanceof class_1506 && ((class_1506) living).method_5961() && ((class_1506) living).method_5996(class_5134.field_23716).method_6201() > 18.0) {
            if (living.method_37908().method_8608()) {
                if (living.field_6012 % 5 == 0) {
                    // The client shows one particle every 5 ticks, spread 1.0 around the entity,
                    // between 0.5 and 1.5 above its position.
                    living.method_37908().method_8406(class_2398.field_11237, living.method_23322(1.0D), living.method_23318() + 0.5D + living.method_59922().method_43057(), living.method_23325(1.0D), 0.0D, 0.0D, 0.0D);
                }
            } else {
                if (living.field_6012 % 30 == 0) {
                    // Every 30 ticks, if no passenger is of type field_6137, the server shows 50
                    // particles, plays a sound at pitch 0.8 to 1.2 and removes the entity.
                    if (!living.method_5703((passenger) -> passenger.method_5864() == class_1299.field_6137)) {
                        for (int i = 0; i < 50; ++i) {
                            ((class_3218) living.method_37908()).method_65096(class_2398.field_11237, living.method_23322(1.2D), living.method_23318() + 0.2F + living.method_59922().method_43057() + living.method_59922().method_43057(), living.method_23325(1.2D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                        }
                        Utils.playSound(null, living.method_37908(), living.method_24515(), class_3417.field_28606, class_3419.field_15251, 0.6f, 0.8f + (living.method_59922().method_43057() * 0.4F));
                        living.method_31472();
                    }
                }
            }
        }
    }

    /**
     * Only these three entity types, checked by exact type, count as lightning targets.
     */
    private boolean isLightningInteractable(class_1309 entity) {
        return entity.method_5864() == class_1299.field_6093 || entity.method_5864() == class_1299.field_6046 || entity.method_5864() == class_1299.field_6077;
    }

    /**
     * Creates a field_6075 entity at the block corner of pos and sets its base max-health
     * attribute and its health to 20. The result is null when creation fails, and callers check
     * for that.
     */
    private class_1496 getHorse(class_3218 world, class_1266 localDifficulty, class_2338 pos) {
        class_1506 skeletonHorseEntity = class_1299.field_6075.method_5883(world, class_3730.field_16468);
        if (skeletonHorseEntity != null) {
            skeletonHorseEntity.method_5943(world, localDifficulty, class_3730.field_16461, null);
            skeletonHorseEntity.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
            skeletonHorseEntity.field_6008 = 60;
            skeletonHorseEntity.method_5971();
            skeletonHorseEntity.method_6766(true);
            skeletonHorseEntity.method_5614(0);
            skeletonHorseEntity.method_5937(true);
            skeletonHorseEntity.method_5996(class_5134.field_23716).method_6192(20.0);
            skeletonHorseEntity.method_6025(20.0F);
        }
        return skeletonHorseEntity;
    }

    /**
     * Places the new rider at the mount's position, gives it a class_1802.field_8743 item only
     * when slot field_6169 is empty, then enchants slot field_6173 and slot field_6169.
     */
    private class_1613 getSkeleton(class_1266 localDifficulty, class_1496 vehicle) {
        class_1613 skeletonEntity = class_1299.field_6137.method_5883(vehicle.method_37908(), class_3730.field_16468);
        if (skeletonEntity != null) {
            skeletonEntity.method_5943((class_3218) vehicle.method_37908(), localDifficulty, class_3730.field_16461, null);
            skeletonEntity.method_5814(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
            skeletonEntity.field_6008 = 60;
            skeletonEntity.method_5971();
            if (skeletonEntity.method_6118(class_1304.field_6169).method_7960()) {
                skeletonEntity.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            }
            this.enchantEquipment(skeletonEntity, class_1304.field_6173, localDifficulty);
            this.enchantEquipment(skeletonEntity, class_1304.field_6169, localDifficulty);
        }
        return skeletonEntity;
    }

    private void enchantEquipment(class_1613 rider, class_1304 slot, class_1266 localDifficulty) {
        class_1799 itemStack = rider.method_6118(slot);
        // The stack's enchantment component is first set to the empty value, so only the
        // enchantments added next remain.
        itemStack.method_57379(class_9334.field_49633, class_9304.field_49385);
        // Enchants the stack using the world's registries, the local difficulty and the rider's
        // own random source.
        class_1890.method_60137(itemStack, rider.method_37908().method_30349(), class_9747.field_51771, localDifficulty, rider.method_59922());
        rider.method_5673(slot, itemStack);
    }

    // swingHand

    @Inject(method = "swingHand", at = @At("HEAD"), cancellable = true)
    public void swingHandMixin(class_1268 hand, CallbackInfo info) {
        class_1309 mob = (class_1309) (Object) this;
        if (mob instanceof class_1551) {
            class_1551 entity = ((class_1551) mob);
            if(!entity.method_5961()) {
                mob.method_23667(class_1268.field_5810, false);
            }
            // Every hand swing of a class_1551 is cancelled; method_23667 with field_5810 runs in
            // its place only when method_5961 is false.
            info.cancel();
        }
    }
}
