// Stand-in for the host: Minecraft's class_1309 (LivingEntity): health, attributes, status effects, equipment,
// the item in use, gravity and walking physics (travel), damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_4095 brain = new class_4095();
    private float health, movementSpeed, lastDamageTaken;
    private int jumpingCooldown, itemUseTimeLeft;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private class_2338 sleepingPos;
    public float field_6241; // headYaw
    public float field_6283; // bodyYaw
    public float field_6251; // handSwingProgress
    public int field_6279; // handSwingTicks
    public boolean field_6252; // handSwinging
    public int field_6235, field_6213; // hurtTime, deathTime
    public int field_6278; // despawnCounter
    public float field_6212, field_6227, field_6250; // sidewaysSpeed, upwardSpeed, forwardSpeed
    protected boolean field_6282; // jumping

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5135.method_26873(type).create(i -> { if (i.method_6198() == class_5134.field_23716 && health > i.method_6194()) health = (float) i.method_6194(); });
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() { // createLivingAttributes
        // Only three attributes are registered here. Minecraft's living entities also get armor,
        // knockback resistance, gravity and several others.
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719).method_26867(class_5134.field_47761);
    }

    // --- attributes, health
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); } // getAttributeInstance
    public double method_45325(class_6880<class_1320> attribute) { return attributes.get(attribute).method_6194(); } // getAttributeValue
    public float method_6063() { return (float) method_45325(class_5134.field_23716); } // getMaxHealth
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); } // setHealth
    public void method_6025(float amount) { if (health > 0.0F) method_6033(health + amount); } // heal
    public boolean method_29504() { return health <= 0.0F; } // isDead
    @Override
    public boolean method_5805() { return !method_31481() && health > 0.0F; } // isAlive
    @Override
    public boolean method_5709() { return true; } // isLiving
    @Override
    public boolean method_5863() { return !method_31481(); } // canHit
    @Override
    public boolean method_5810() { return method_5805() && !method_7325() && !method_6101(); } // isPushable
    public boolean method_6109() { return false; } // isBaby
    public boolean method_6101() { return false; } // isClimbing
    public class_4095 method_18868() { return brain; } // getBrain
    @Override
    public float method_49476() { return (float) method_45325(class_5134.field_47761); } // getStepHeight
    @Override
    protected double method_7490() { return 0.08; } // getGravity
    public float method_6029() { return movementSpeed; } // getMovementSpeed
    public void method_6125(float speed) { movementSpeed = speed; } // setMovementSpeed
    public void method_6100(boolean jumping) { field_6282 = jumping; } // setJumping
    protected float method_53964() { return 50.0F; } // getMaxRelativeHeadRotation

    // --- status effects
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); } // hasStatusEffect
    /**
     * Unlike Minecraft, this stub does not check whether the entity can have the effect, and it
     * does not call the upgrade hook when an existing effect is strengthened.
     */
    public boolean method_6092(class_1293 effect) { // addStatusEffect
        class_1293 old = effects.get(effect.method_5579());
        if (old != null) return old.method_5590(effect);
        effects.put(effect.method_5579(), effect);
        effect.method_5579().comp_349().method_58620(this, effect.method_5578());
        // A player sees the icon of a new effect on the screen
        if (this instanceof class_1657 && effect.method_5592()) effect.method_5579().method_40230().ifPresent(key -> host.Out.line("[effect] "
                + method_5477().method_10851() + " " + key.method_29177() + " " + effect.method_5584() + " ticks"));
        return true;
    }
    /**
     * Finished effects are dropped without the removal hook that Minecraft calls, so whatever an
     * effect changed when it was applied stays in place here.
     */
    protected void method_6050() { effects.values().removeIf(e -> !e.method_5585(this, () -> { })); } // tickStatusEffects

    // --- equipment and hands
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack
    public class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; } // getSlotForHand
    public class_1799 method_5998(class_1268 hand) { return method_6118(method_56079(hand)); } // getStackInHand
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(method_56079(hand), stack); } // setStackInHand
    public class_1306 method_6068() { return class_1306.field_6182; } // getMainArm
    public void method_6104(class_1268 hand) { method_23667(hand, false); } // swingHand
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { field_6252 = true; field_6279 = -1; } // swingHand

    // --- the item in use
    public boolean method_6115() { return !activeItemStack.method_7960(); } // isUsingItem
    public class_1799 method_6030() { return activeItemStack; } // getActiveItem
    public class_1268 method_6058() { return activeHand; } // getActiveHand
    public void method_6019(class_1268 hand) { // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935(this);
    }
    protected void method_6076() { // tickActiveItemStack
        if (!method_6115()) return;
        // Compares by identity, so any replaced stack ends the use. Minecraft compares the items
        // instead and keeps using the stack now in the hand.
        if (method_5998(activeHand) != activeItemStack) { method_6021(); return; }
        activeItemStack.method_7949(method_37908(), this, itemUseTimeLeft);
        if (--itemUseTimeLeft == 0 && !method_37908().method_8608()) {
            class_1799 result = activeItemStack.method_7910(method_37908(), this);
            if (result != activeItemStack) method_6122(activeHand, result);
            method_6021();
        }
    }
    public void method_6075() { // stopUsingItem
        if (method_6115()) activeItemStack.method_7930(method_37908(), this, itemUseTimeLeft);
        method_6021();
    }
    public void method_6021() { activeItemStack = class_1799.field_8037; itemUseTimeLeft = 0; } // clearActiveItem

    // --- sleeping
    public void method_18403(class_2338 pos) { sleepingPos = pos; method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5); method_18799(class_243.field_1353); } // sleep
    public boolean method_6113() { return sleepingPos != null; } // isSleeping
    public void method_18400() { sleepingPos = null; } // wakeUp

    // --- ticking
    @Override
    public void method_5773() { // tick
        super.method_5773();
        method_6076();
        if (field_6252 && ++field_6279 >= 6) { field_6279 = 0; field_6252 = false; }
        field_6251 = field_6252 ? field_6279 / 6.0F : 0.0F;
        if (method_5805() || method_6113()) method_6007();
        method_6031(method_36454(), field_6241);
    }
    protected float method_6031(float bodyRotation, float headRotation) { field_6283 = bodyRotation; return headRotation; } // turnHead
    @Override
    public float method_5791() { return field_6241; } // getHeadYaw
    @Override
    public void method_5847(float headYaw) { field_6241 = headYaw; } // setHeadYaw

    @Override
    public void method_5670() { // baseTick
        super.method_5670();
        if (field_6008 > 0) field_6008--;
        if (field_6235 > 0) field_6235--;
        boolean server = !method_37908().method_8608();
        if (server) method_6050();
        if (server && method_5805()) {
            // Drowning here ignores water breathing, respiration and mobs that can breathe in
            // water, all of which Minecraft takes into account.
            if (method_5869()) {
                method_5855(method_5669() - 1);
                if (method_5669() == -20) { method_5855(0); method_64397((class_3218) method_37908(), method_37908().method_48963().method_48824(), 2.0F); }
            } else method_5855(Math.min(method_5669() + 4, method_5748()));
        }
        if (method_29504() && server && ++field_6213 >= 20) method_5650(class_1297.class_5529.field_26998);
    }

    @Override
    protected void method_5825() { method_64397((class_3218) method_37908(), method_37908().method_48963().method_48829(), 4.0F); } // tickInVoid

    public void method_6007() { // tickMovement
        if (jumpingCooldown > 0) jumpingCooldown--;
        if (method_6113()) { field_6212 = field_6250 = 0.0F; return; }
        if (!method_37908().method_8608()) method_6023();
        if (field_6282 && jumpingCooldown == 0 && (method_24828() || method_5799())) { method_6043(); jumpingCooldown = 10; }
        field_6212 *= 0.98F;
        field_6250 *= 0.98F;
        if (!method_5765()) method_6091(new class_243(field_6212, field_6227, field_6250));
        for (class_1297 p : new ArrayList<>(method_5685())) method_5865(p);
        if (!method_37908().method_8608()) method_6070();
    }
    protected void method_6023() { } // tickNewAi

    /**
     * The jump speed is fixed at 0.42, while Minecraft takes it from the jump strength attribute,
     * the block underfoot and jump boost.
     */
    protected void method_6043() { method_18800(method_18798().field_1352, 0.42, method_18798().field_1350); field_6007 = true; } // jump

    protected void method_6070() { // tickCramming
        for (class_1297 e : method_37908().method_8333(this, method_5829(), class_1297::method_5810)) e.method_5697(this);
    }

    public void method_6091(class_243 input) { // travel
        if (!method_5787()) return;
        if (method_5799() || method_5771()) {
            method_5724(0.02F, input);
            method_5784(class_1313.field_6308, method_18798());
            class_243 v = method_18798().method_1021(method_5799() ? 0.8 : 0.5);
            method_18799(method_5740() ? v : v.method_1031(0.0, -method_7490() / 4.0, 0.0));
            return;
        }
        float slip = method_24828() ? method_37908().method_8320(method_23314()).method_26204().method_9499() : 1.0F;
        float friction = method_24828() ? slip * 0.91F : 0.91F;
        class_243 v = method_26318(input, slip);
        double vy = method_5740() ? v.field_1351 : v.field_1351 - method_7490();
        method_18800(v.field_1352 * friction, vy * 0.98, v.field_1350 * friction);
    }

    public class_243 method_26318(class_243 input, float slipperiness) { // applyMovementInput
        method_5724(method_18802(slipperiness), input);
        method_18799(method_18801(method_18798()));
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        if ((field_5976 || field_6282) && method_6101()) v = new class_243(v.field_1352, 0.2, v.field_1350);
        return v;
    }
    private class_243 method_18801(class_243 motion) { return method_6101() ? new class_243(motion.field_1352, Math.max(motion.field_1351, -0.15), motion.field_1350) : motion; } // applyClimbingSpeed
    private float method_18802(float slipperiness) { return method_24828() ? movementSpeed * (0.21600002F / (slipperiness * slipperiness * slipperiness)) : method_49484(); } // getMovementSpeed
    protected float method_49484() { return 0.02F; } // getOffGroundSpeed

    @Override
    public void method_5784(class_1313 type, class_243 movement) { // move; landing after a fall over 3 blocks hurts
        float fall = field_6017;
        super.method_5784(type, movement);
        if (method_24828() && fall > 3.0F && method_37908() instanceof class_3218 w) method_64397(w, w.method_48963().method_48827(), (float) Math.ceil(fall - 3.0F));
    }

    // --- damage and death
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { // damage
        if (method_31481() || method_29504()) return false;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            method_6033(health - (amount - lastDamageTaken));
            lastDamageTaken = amount;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            field_6235 = 10;
            method_6033(health - amount);
            if (!method_29504()) method_6013(source);
        }
        if (method_29504()) method_6078(source);
        return true;
    }
    @Override
    public void method_5768(class_3218 world) { method_64397(world, world.method_48963().method_51847(), Float.MAX_VALUE); } // kill
    protected void method_6013(class_1282 source) { method_5783(method_6011(source), 1.0F, 1.0F); } // playHurtSound
    /**
     * This stub only plays the death sound. Minecraft plays that sound in damage, and its onDeath
     * drops loot and experience and credits the attacker.
     */
    public void method_6078(class_1282 source) { method_5783(method_6002(), 1.0F, 1.0F); } // onDeath
    protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound
    protected class_3414 method_6002() { return null; } // getDeathSound

    // attacks with the attack damage attribute
    public boolean method_6121(class_3218 world, class_1297 target) { // tryAttack
        // Unlike Minecraft's mob attack, no enchantment bonus, knockback or fire is applied. Only
        // the attack damage attribute is used, or 1 when the attribute is absent.
        double damage = method_5996(class_5134.field_23721) != null ? method_45325(class_5134.field_23721) : 1.0;
        return target.method_64397(world, world.method_48963().method_48812(this), (float) damage);
    }
}
