/*
 * A hostile mob that, on the server, takes a player found within range 299 of itself as stalking
 * and, whenever field_6012 is a multiple of 200, moves to that player's method_24515 position
 * through a fade. shiftToPos starts either a fade or a blink by setting a counter and telePos and
 * sending the matching status byte, and method_5711 starts the same counter where that byte
 * arrives. handleTeleportation, run on every method_5773 call, then advances the counters, toggles
 * invisibility on the server, moves the entity and sets fadeDegree, which the renderer reads
 * through getInvisDegree. Rage, goal position and stage are kept as tracked data.
 */
package net.jaltevia.entity.gale_wight;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1330;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_5134;
import net.jaltevia.WeatherClassic;
import net.jaltevia.entity.gale_wight.manage.MoloPathing;
import net.jaltevia.entity.gale_wight.scene_manager.WightBodyControl;
import net.jaltevia.help.Utils;

public class GaleWightEntity extends class_1588
{
	
	// Data keys
	public static final byte FADE = 89;
	public static final byte BLINK = 90;
	public static final class_2940<Boolean> RAGE = class_2945.method_12791(GaleWightEntity.class, class_2943.field_13323);
	public static final class_2940<class_2338> GOAL = class_2945.method_12791(GaleWightEntity.class, class_2943.field_13324);
	public static final class_2940<Byte> STAGE = class_2945.method_12791(GaleWightEntity.class, class_2943.field_13319);

	// General Variables
	private final class_1937 world;
	private final MoloPathing pathing;
	/**
	 * Reset to 0 by setTheStage.
	 */
	private int taskTime = 0;
	/**
	 * Squared reach radius compared in reachedGoalPos; only setGoalReachDist writes it.
	 */
	private short goalReachDist;

	// Need-to-Sync Variables
	private class_1657 stalking = null;
	/**
	 * Destination of the pending move; cleared once a fade or blink has fully ended.
	 */
	private class_2338 telePos = null;
	/**
	 * Counts down from fadeTime to -fadeTime during a fade; -fadeTime means idle, and its absolute
	 * value drives fadeDegree.
	 */
	private short fadeTicks;
	private short fadeTime = 60;
	/**
	 * 0 is fully visible and 1 fully faded.
	 */
	private float fadeDegree = 0f;
	/**
	 * 0 when idle; otherwise rises by one per update through the blink steps in
	 * handleTeleportation.
	 */
	private byte blinkState = 0;
	private class_2350 relevantDir = null;


	public GaleWightEntity(class_1299<? extends class_1588> entityType, class_1937 world)
	{
		super(entityType, world);
		this.world = world;
		this.pathing = new MoloPathing(this);
		this.setGoalReachDist(1.5f);

		this.method_5996(class_5134.field_23717).method_6192(100d);
		this.method_5996(class_5134.field_23719).method_6192(0.38d);
		this.method_5996(class_5134.field_47761).method_6192(1.2d);
		this.method_5996(class_5134.field_23721).method_6192(4d);
		// Starts idle, so handleTeleportation takes its resting branch until a fade or blink
		// begins.
		this.fadeTicks = (short) -this.fadeTime;
	}


	public void setGoalReachDist(float distance)
	{
		// Stores the square so reachedGoalPos needs no square root: 1.5 gives 2.25, truncated to
		// 2, and the goal counts as reached below a squared distance of 2. The byte cast keeps
		// only squares up to 127 unchanged.
		this.goalReachDist = (byte) (int) (distance * distance);
	}


	// =========================================================================
	// HANDLE DATA /|\ STATUSES /|\ ANIMATIONS

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(RAGE, false);
		// GOAL starts at the Utils.effectivelyNull sentinel rather than null, which setGoalPos and
		// hasGoalPos rely on.
		builder.method_56912(GOAL, Utils.effectivelyNull);
		builder.method_56912(STAGE, (byte) 0);
	}


	@Override
	public void method_5711(byte status)
	{
		// Runs where the status byte from shiftToPos arrives and starts the same counter there so
		// fadeDegree is computed locally; telePos is not carried by the byte, so no move happens
		// from here.
		if (status == FADE)
			this.fadeTicks = this.fadeTime;
		else if (status == BLINK)
			this.blinkState = 1;
		else
			super.method_5711(status);
	}


	// Others //


	/** Returns the intended transparency values of the entity. */
	public float getInvisDegree() {
		return this.fadeDegree;
	}


	/** Spaghetti-like method to handle a lot of the global position invis behavior. */
	private void handleTeleportation()
	{
		// Blink path from blinkState 1: step 1 hides the entity, step 2 moves it to telePos, steps
		// 3 to 10 stay hidden, and at 11 it reappears. Holding fadeTicks at -fadeTime makes the
		// idle branch below clear fadeDegree and telePos on the first update after the blink ends.
		if (this.blinkState > 0)
		{
			this.fadeTicks = (short) -this.fadeTime;
			this.fadeDegree = 1;

			if (this.blinkState > 10) // Blink over: reappear unless the destination is being watched
			{
				if (this.stalking != null
						&& this.pathing.getPositioning().isEntityLookingAtPosition(this.stalking, this.telePos, 0.2d, true)
						&& this.blinkState < 15)
				{
					this.blinkState = 15; // Blinds the watcher once, then reappears on the next tick
					// The watcher gets field_5919 for 40 ticks at amplifier 1. Returning before
					// the increment leaves blinkState at 15, which fails the < 15 test on the next
					// update, so the entity then reappears.
					this.stalking.method_6092(new class_1293(class_1294.field_5919, 40, 1));
					System.out.println("WOULD BE SEEN!");
					return;
				}

				if (this.method_5767() && !this.world.field_9236)
					this.method_5648(false);

				this.blinkState = 0;
			}
			else if (this.blinkState == 2) { // TP on this frame
				if (this.telePos != null)
					this.method_5725(this.telePos, this.method_36454(), this.method_36455());
			}
			else if (!this.method_5767() && !this.world.field_9236)
				this.method_5648(true);

			if (this.blinkState > 0)
				this.blinkState++;

			return;
		}

		// Fade path with fadeTime 60: fadeTicks 59 down to 10 raise fadeDegree from about 0.02 to
		// about 0.83, 9 through -9 hold it at 1 while hidden, 0 moves the entity and plays the
		// laugh, and -10 down to -60 lower it back to 0.
		if (this.fadeTicks > -this.fadeTime)
		{
			this.fadeTicks--;

			short time = (short) Math.abs(this.fadeTicks);

			if (time < 10) // Fading in, near fade
			{
				this.fadeDegree = 1;
				if (!this.method_5767() && !this.world.field_9236)
					this.method_5648(true);
			}
			else {
				this.fadeDegree = Math.max(0, 1 - ((float) time / this.fadeTime));
				if (this.method_5767() && !this.world.field_9236)
					this.method_5648(false);
			}
			if (time == 0 & this.telePos != null) // TP / laugh on fade frame
			{
				this.method_5725(this.telePos, this.method_36454(), this.method_36455());
				this.method_5783(WeatherClassic.GALE_WIGHT_LAUGH, 1.0f, 1.0f);
			}
		}
		else {
			// Idle: undoes anything a finished fade or blink left behind, such as the blink's
			// fadeDegree of 1.
			if (this.method_5767() || this.fadeDegree > 0 || this.telePos != null) {
				if (!this.world.field_9236)
					this.method_5648(false);
				this.fadeDegree = 0;
				this.telePos = null;
			}
		}
	}

	// /|\ STATUSES|HANDLING /|\ PATHING


	@Override
	public void method_5773()
	{
		super.method_5773();
		this.handleTeleportation();

		// A player who died, left or changed worlds is let go, so a new one is taken below
		if (this.stalking != null && (!this.stalking.method_5805() || this.stalking.method_37908() != this.world))
			this.stalking = null;

		// Re-snap to player
		if (this.field_6012 % 200 == 0 && this.stalking != null)
			this.shiftToPos(this.stalking.method_24515(), true);

		// A new target is searched for only on the server.
		if (!this.world.field_9236)
		{
			if (this.stalking == null)
			{
				// Uses field_6036 as the height with the x of method_23317 and the z of
				// method_23321; a null result leaves stalking null and the search repeats on the
				// next update.
				this.stalking = this.world.method_8604(this.method_23317(), this.field_6036, this.method_23321(), 299d, null);
				return;
			}
		}
		else return;
	}


	/** Mass client call for the host to quickly move to a stored position.
	 * <p> Effectively TP's a distance away.
	 * <p> If BLINK status is set, will anticipate moving `x` ticks away to match FADE.
	 */
	private void shiftToPos(class_2338 pos, boolean fade)
	{
		// true starts the fade, 120 updates long with fadeTime 60; false starts the blink.
		if (fade) {
			this.world.method_8421(this, FADE);
			this.fadeTicks = this.fadeTime;
		}
		else {
			this.world.method_8421(this, BLINK);
			this.blinkState = 1;
		}
		// Because stalking is set only on the server, telePos is set only there and only the
		// server moves the entity.
		this.telePos = pos;
	}


	/**
	 * Resets the tracked goal to the sentinel and clears MoloPathing's current path.
	 */
	public void finishGoal() {
		this.setGoalPos(null);
		this.pathing.resetPath();
	}


	public boolean reachedGoalPos() {
		return Utils.squaredDistanceTo(this.method_24515(), this.getGoalPos()) < this.goalReachDist;
	}


	// =========================================================================
	// HANDLE SOUNDS /|\ PATHING /|\ MISC. INTERACTION


	@Override
	protected class_1330 method_5963() {
		return new WightBodyControl(this);
	}


	@Override
	protected float method_53964() {
		return 360;
	}


	@Override
	public int method_5986() {
		return 180;
	}


	@Override
	public int method_20240() {
		return 10;
	}


	@Override
	protected class_3414 method_5994() {
		// The ambient sound switches with the tracked RAGE flag.
		return this.isRaging() ? WeatherClassic.GALE_WIGHT_RAGE : WeatherClassic.GALE_WIGHT_LIVE;
	}


	@Override
	protected class_3414 method_6002() {
		return WeatherClassic.GALE_WIGHT_DIE;
	}


	@Override
	protected class_3414 method_6011(class_1282 source) {
		return WeatherClassic.GALE_WIGHT_GROWL;
	}

	// /|\ HANDLE /|\ GETTERS & SETTERS


	public void setRage(boolean rage) {
		this.method_5841().method_12778(RAGE, rage);
	}

	public boolean isRaging() {
		return this.field_6011.method_12789(RAGE);
	}

	public class_2338 getGoalPos() {
		return this.method_5841().method_12789(GOAL);
	}

	public void setGoalPos(class_2338 pos) {
		// null is mapped to the sentinel, so the tracked value is never null.
		if (pos == null) pos = Utils.effectivelyNull;
		this.method_5841().method_12778(GOAL, pos);
	}

	public boolean hasGoalPos() {
		// Compares by reference with the sentinel, then also rules out null.
		return this.getGoalPos() != Utils.effectivelyNull && this.getGoalPos() != null;
	}

	public void setTheStage(int stage, boolean resetMisc, float goalDist)
	{
		// The stage is cast to a byte, so values outside -128 to 127 wrap.
		this.method_5841().method_12778(STAGE, (byte) stage);
		this.setGoalReachDist(goalDist);
		this.taskTime = 0;
		// resetMisc clears only relevantDir; taskTime is reset either way.
		if (resetMisc)
			this.relevantDir = null;
	}

	public byte getCurrentStage() {
		return this.field_6011.method_12789(STAGE);
	}
}
