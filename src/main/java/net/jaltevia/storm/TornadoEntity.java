/*
 * Drives a moving storm entity. On each method_5773 call where world.field_9236 is false, it
 * registers with Global, picks and follows targets, lets its TornadoRipper and TornadoRotator act,
 * and steps a spawning, active and dying strength cycle. It also emits funnel, wind and cloud
 * particles and sends directional wind payloads. Strength, the spawning and dying flags and cloud
 * height live in four synched data keys, read and written only through the accessors near the end.
 * killStorm ends a storm and clears its disabled TornadoReviver entries; when a storm stops
 * without dying, a live reviver is queued so it can come back.
 */
package net.jaltevia.storm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_6880;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.help.BP;
import net.jaltevia.help.Direction2D;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

/**
 * The tornado type is fixed once from the entity type in the constructor, and stats come from it.
 * Type byte 5 (STAGEX) reads many choices from CustomTornadoConfig instead of its stats.
 */
public class TornadoEntity extends class_1314 implements TornadoParticleSource {

	private final class_1937 world;
	/**
	 * Set only by initTornado when registration succeeds and cleared by
	 * killDueToPlayersUnavailable. A false value at the end of method_5773 kills the storm and may
	 * queue a reviver, all in the same update.
	 */
	private boolean initialized = false;
	/**
	 * realYaw is the smoothed heading used for velocity; updateAngles eases it toward method_5791
	 * each movement step.
	 */
	private float realYaw, prevRealYaw;
	/**
	 * Null means handleTargetting picks a new target on its next call. The target is written to
	 * NBT by method_5647 and read back by method_5651.
	 */
	private class_2338 currentTarget;
	private TornadoStats stats;
	private final TornadoRotator rotator;
	private final TornadoRipper ripper;
	/**
	 * Holds 0..14. On counts of field_6012 divisible by 300 it is rerolled with a 1 in 2 chance,
	 * and getRandomStrengthVariationFallOff returns it.
	 */
	private int pullStrengthVariation = 0;
	/**
	 * Set when the loaded tag carries the unload flag. It blocks registration in initTornado and
	 * stops method_5773 from queueing a reviver when it then kills the storm.
	 */
	private boolean worldUnload = false;
	/**
	 * Counts handleMovement steps since bias() set the target. Once it passes biasTraversalMax,
	 * the biased target is dropped at the next 20-count check.
	 */
	private int timeTraversingBias = 0;
	private boolean biasing = false;
	/**
	 * Random 0..2999 added to getLifetime, so storms of one type do not all end at the same count.
	 */
	private final int timeRandomness;
	/**
	 * Captured before super.method_5773 moves the entity, so getPrevChunkPos can be compared with
	 * the chunk the entity is in afterwards.
	 */
	private class_1923 prevChunkPos;
	private final TornadoStats.Type tornadoType;
	/**
	 * Countdown of a tint episode in tickFX. While it is positive, currentColor holds a sampled
	 * ground color; at zero, currentColor is cleared.
	 */
	private int colorChangeTicks = 0;
	private TornadoColor currentColor = null;
	/**
	 * RGB per TornadoColor, filled by the static block below. UNIQUE_FLARE gets no entry, so get
	 * on this HashMap returns null for it.
	 */
	public static final Map<TornadoColor, Vector3f> tornadoColors = new HashMap<>();

	/**
	 * tornadoType must be set before TornadoStats.get and before isSpout is used for speedVary.
	 * speedVary is 0 for spouts, otherwise 0..3 added to the stats speed. The passive firenado
	 * roll compares a uniform float with the config percentage over 100, so 25 gives a 0.25
	 * chance, and never applies when entityType is WCEntities.SPOUT.
	 */
	public TornadoEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
		super(entityType, world);
		tornadoType = getTornadoTypeFromEntity(entityType);
		this.field_5960 = true;
		this.method_5875(true);
		stats = TornadoStats.get(tornadoType);
		this.rotator = new TornadoRotator(this);
		this.ripper = new TornadoRipper(this);
		this.world = world;
		timeRandomness = world.method_8409().method_43048(3000);
		prevChunkPos = null;
		this.speedVary = isSpout() ? 0 : (byte)world.method_8409().method_43048(4);
		this.firenado = entityType != WCEntities.SPOUT && world.method_8409().method_43057() < ModConfig.getPassiveFirenadoChance() / 100f;
	}

	//Synched Data
	public static final class_2940<Boolean> DYING = class_2945.method_12791(TornadoEntity.class, class_2943.field_13323);
	public static final class_2940<Boolean> SPAWNING = class_2945.method_12791(TornadoEntity.class, class_2943.field_13323);
	/**
	 * Stays in 40..100 while spawning or dying and is set to 100..129 every 20 counts while
	 * active, all by handleStrength.
	 */
	public static final class_2940<Float> STRENGTH = class_2945.method_12791(TornadoEntity.class, class_2943.field_13320);
	/**
	 * initTornado sets this to the spawn height, and the active branch of handleStrength sets it
	 * to block Y + 64 every 20 counts. Dying storms climb toward it and are finished on reaching
	 * it.
	 */
	public static final class_2940<Integer> STORM_CLOUD_Y = class_2945.method_12791(TornadoEntity.class, class_2943.field_13327);

	//RGB values for each Tornado Color
	static {
		tornadoColors.put(TornadoColor.BROWN, new Vector3f(0.51F, 0.33F, 0.22F));
		tornadoColors.put(TornadoColor.GREEN, new Vector3f(0.0F, 0.42F, 0.0F));
		tornadoColors.put(TornadoColor.SANDY, new Vector3f(0.83F, 0.8F, 0.59F));
		tornadoColors.put(TornadoColor.RED, new Vector3f(0.92F, 0.57F, 0.33F));
		tornadoColors.put(TornadoColor.WHITISH, new Vector3f(0.93F, 1.0F, 1.0F));
		tornadoColors.put(TornadoColor.BLUE, new Vector3f(0.0F, 0.26F, 0.86F));
		tornadoColors.put(TornadoColor.AQUA_BLUE, new Vector3f(0.0F, 0.55F, 0.84F));
		tornadoColors.put(TornadoColor.CLASSIC_BROWN, new Vector3f(0.67F, 0.47F, 0.29F));
		tornadoColors.put(TornadoColor.CLASSIC_GREEN, new Vector3f(0.18F, 0.92F, 0.0F));
		tornadoColors.put(TornadoColor.FIRE, new Vector3f(0.9F, 0.3F, 0.0F));
	}

	/**
	 * Defaults must be registered here for every key the accessors read, before super adds its
	 * own.
	 */
	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(DYING, false); //When true, Tornado wants to dissipate.
		builder.method_56912(SPAWNING, false); //Tornado is currently growing.
		builder.method_56912(STRENGTH, 0F); //Represents the Tornado's Scale.
		builder.method_56912(STORM_CLOUD_Y, 128); //Represents the elevation of the Tornado's Storm Cloud.
		super.method_5693(builder);
	}

	//Type Specific Data
	private boolean shortenedLife = false;
	/**
	 * Starts at 500 and is rerolled by bias() from the configured intensity level.
	 */
	private int biasTraversalMax = 500;
	/**
	 * Latched on by getAppropriateYVelocity when more than 8 blocks above fail
	 * Utils.canPassThrough. It stays on, giving 0.2 upward speed, until Y exceeds the heightmap
	 * height by 1.
	 */
	private boolean ascendToGroundLevel = false;
	private boolean demon;
	private final byte speedVary;
	/**
	 * Counts dispel() calls. Any nonzero count also rules out the one-time revival roll in
	 * handleStrength.
	 */
	private short dispels = 0;
	/**
	 * Recomputed in handleMovement every 100 counts for demons and every 200 otherwise.
	 */
	private boolean closeToPlayer = false;
	/**
	 * 0 means unbound and 1 means a STAGEX created while CustomTornadoConfig.USING_ALT was true. 2
	 * is forced by bindToAlt; initTornado keeps 2 and recomputes 0 or 1. method_5773 kills a type
	 * 5 storm whose binding disagrees with USING_ALT.
	 */
	private byte boundToAlt = 0;
	private boolean firenado;
	/**
	 * Returns this for chaining. initTornado clears the flag again when the stats have hasDemons
	 * false.
	 */
	public TornadoEntity asDemon() {
		demon = true;
		return this;
	}
	/**
	 * Scales getLifetime by 0.6, or 0.4 for spouts, forces bias level 0 and rules out the revival
	 * roll in handleStrength.
	 */
	public TornadoEntity getWithShorterLifespan() {
		shortenedLife = true;
		return this;
	}

	public boolean isPassiveFirenado() {
		return firenado;
	}
	
	public boolean boundToAlt() {
		return boundToAlt > 0;
	}
	/**
	 * Only type byte 5 can be bound; any other type returns without change.
	 */
	public void bindToAlt() {
		if(getTornadoType() != 5) return;
		boundToAlt = 2;
	}
	
	/**
	 * Status 35 is the byte handleStrength passes to method_8421 on revival. Here it resets
	 * field_6012 and sets shortenedLife, matching what handleStrength does locally.
	 */
	@Override
	public void method_5711(byte status) {
		if(status == 35) {
			field_6012 = 0;
			shortenedLife = true;
		} else
			super.method_5711(status);
	}

	/**
	 * Registers the storm when it was not restored from an unload, the world key equals
	 * class_1937.field_25179, and Global is under its tornado cap. Whether or not that works, the
	 * entity is moved to 64 above the surface at the chunk's column (8, 8), capped at 256 (surface
	 * 70 gives Y 134), and spawning starts.
	 */
	private void initTornado() {
		if(!worldUnload && world.method_27983() == class_1937.field_25179 
				&& !Global.overMaxTornadoes()) {
			Global.addTornado(this);
			initialized = true;
			if(!getStats().hasDemons && demon)
				demon = false;
		}
		
		if(boundToAlt != 2)
			boundToAlt = (byte) ((tornadoType == TornadoStats.Type.STAGEX && CustomTornadoConfig.USING_ALT) ? 1 : 0);
		
		class_2791 chunk = world.method_22350(method_24515());
		int surfaceY = chunk.method_12005(class_2902.class_2903.field_13197, 8, 8);
		int height = Math.min(surfaceY + 64, 256);
		method_5725(new class_2338(method_31477(), height, method_31479()), 0F, 0F);
		this.setCloudY(height);
		setSpawning(true);
		updateDisabledReviver();
		if(!isSpout())
			Utils.playSound(this, world, method_24515().method_10086(20), WeatherClassic.TORNADO_WIND_DIRECTIONAL, method_5634(), 4f, 1f);
	}

	@Override
	public class_3419 method_5634() {
		return class_3419.field_15252;
	}
	
	/**
	 * Any rip type but NONE makes the storm destructive, which also enables the tearing wind
	 * sound.
	 */
	@Override
	public boolean isDestructiveStorm() {
		return getStats().ripType != TornadoRipper.RipType.NONE;
	}

	@Override
	public boolean isSpout() {
		return tornadoType == TornadoStats.Type.SPOUT;
	}

	@Override
	public UUID getUuid() {
		return method_5667();
	}

	@Override
	public boolean isRemoved() {
		return method_31481();
	}

	//Setup for Configs
	@Override
	public byte getTornadoType() {
		return tornadoType.getByte();
	}

	/**
	 * STAGEX defers to the configured pull type; every other type uses its own byte.
	 */
	public byte getTornadoTypeForRotator() {
		if(tornadoType == TornadoStats.Type.STAGEX)
			return CustomTornadoConfig.getPullType(false);
		return getTornadoType();
	}

	/**
	 * Runs on counts divisible by 10. Types 5 and above use the configured sound type. Each type
	 * picks pitch, period and volume, and the volume is lowered by 0.5. A payload goes out only
	 * when field_6012 is a multiple of the period, so type 3 sends at count 200. Destructive
	 * storms also flip a coin on each check to send a tearing variant with a period of 50 or 55.
	 */
	private void handleDirectionalWindSound() {
		if((field_6012 % 10 == 0 || field_6012 == 20) && !world.method_8608()) {
			byte type = getTornadoType();
			if(type >= 5) type  = CustomTornadoConfig.getPassiveSoundType();
			float pitch;
			short time;
			float vol;
			switch(type) {
			case 0:
				pitch = 1f;
				time = 140;
				vol = 4f;
				break;
			case 2:
				pitch = 0.9f;
				time = 160;
				vol = 7;
				break;
			case 3:
				pitch = 0.6f;
				time = 200;
				vol = 8;
				break;
			case 4:
				pitch = 0.4f;
				time = 210;
				vol = 10;
				break;
			default:
				pitch = 0.95f;
				time = 150;
				vol = 6f;
				break;
			}
			vol -= 0.5f;
			if(field_6012 % time == 0)
				WCNetworkServer.sendDirectionalWindPayload((class_3218) world, this, vol, pitch, false);
			boolean tear = isDestructiveStorm() && world.method_8409().method_43048(2) == 0;
			if(tear) {
				switch(type) {
				case 0:
					pitch = 0.9f;
					time = 50;
					break;
				case 2:
					pitch = 0.85f;
					time = 50;
					break;
				case 3:
					pitch = 0.83f;
					time = 50;
					break;
				case 4:
					pitch = 0.8f;
					time = 55;
					break;
				default:
					pitch = 0.88f;
					time = 50;
					break;
				}
				if(field_6012 % time == 0)
					WCNetworkServer.sendDirectionalWindPayload((class_3218) world, this, vol, pitch, true);
			}
		}
	}

	/**
	 * For type byte 5, disabled custom tornadoes kill the storm. A binding that disagrees with
	 * USING_ALT returns early, killing it unless a big network update is pending. Steps then run
	 * in a fixed order: targeting, ripping, grabbing entities, strength, particles and wind sound.
	 */
	@Override
	public void method_5773() {
		// Must be read before super.method_5773, which may move the entity into another chunk.
		prevChunkPos = method_31476();
		super.method_5773();
		if(!world.field_9236) {
			if(!initialized) {
				initTornado();
			} 
			else if(!method_31481()) {
				Global.addTornado(this);
			}
			if(getTornadoType() == 5) {
				if(!ModConfig.getEnableCustomTornadoes()) {
					killStorm();
					Global.messageServer("\u00a7cCustom Tornadoes are Currently Disabled", (class_3218) world);
					return;
				}
				if(CustomTornadoConfig.USING_ALT != (boundToAlt > 0)) {
					if(!WCNetworkServer.awaitingBigUpdate())
						killStorm();
					return;
				}
			}
				
			if(field_6012 % 300 == 0 && field_5974.method_43048(2) == 0)
				pullStrengthVariation = field_5974.method_43048(15);
			handleTargetting();
			ripper.tick();
			rotator.grabEntities();
			handleStrength();
			tickFX();
			if(!isDemon()) handleDirectionalWindSound();
			
			//Account for Possibility of Large Amount
			if(Global.overMaxTornadoes() && Global.activeTornadoes.get(0) == this) {
				killStorm();
				return;
			}
			// Clearing initialized here routes into the kill-and-revive block at the end of this
			// method.
			if(killDueToPlayersUnavailable()) {
				initialized = false;
			} 
			
			// Runs every 60 units of method_8510. Firenado is dropped for demons and for type 5
			// storms whose rip type is 6, the disabled reviver is refreshed, and the position is
			// checked.
			if(world.method_8510() % 60 == 0) {
				if(firenado && (getTornadoType() == 5 && CustomTornadoConfig.getRipType(true) == 6 || isDemon())
						)  {
					firenado = false;
				}
				updateDisabledReviver();
				if(killDueToInvalidPosition()) {
					killStorm();
				}
			}
			
			// Reached when initTornado failed or players left. The storm is removed and, unless it
			// came from an unload or is already dying, a reviver carrying its type, demon flag,
			// target and binding is queued at its position.
			if(!initialized) {
				killStorm();
				if(!worldUnload && !getDying()) {
					Global.weather.addTornadoReviver(new TornadoReviver((class_3218) world, method_24515(), getTornadoType(), demon)
							.with(currentTarget).binded(boundToAlt()));
				}
			}
		}
	}
	/**
	 * Queues a reviver marked off with this entity's id and dying state; killStorm removes every
	 * off reviver whose id matches this entity.
	 */
	private void updateDisabledReviver() {
		Global.weather.addTornadoReviver(new TornadoReviver((class_3218) world, method_24515(), getTornadoType(), demon)
				.off(this.method_5628(), getDying())
				.binded(boundToAlt()));
	}
	public int getRandomStrengthVariationFallOff() {
		return pullStrengthVariation;
	}

	@Override
	public TornadoStats getStats() {
		return stats;
	}

	/**
	 * Types with stats.time under 1000 get only a third of the random extra. For example, time
	 * 6000, timeRandomness 1500 and a shortened non-spout give 6000 × 0.6 + 1500 = 5100.
	 * handleStrength starts dissipation once field_6012 passes this value.
	 */
	public int getLifetime() {
		int tr = stats.time < 1000 ? timeRandomness / 3 : timeRandomness;
		return (int)(getStats().time * 
				(shortenedLife ? (isSpout() ? 0.4 : 0.6) : 1D) + tr);
	}

	public class_1923 getPrevChunkPos() {
		return prevChunkPos;
	}

	//Targetting
	private byte minDistanceFromTarget() {
		return 20;
	}

	/**
	 * && binds before ||, so demons always pursue, and STAGEX storms pursue only when chasing is
	 * configured.
	 */
	public boolean shouldPursuePlayers() {
		return demon || tornadoType == TornadoStats.Type.STAGEX 
				&& CustomTornadoConfig.getChasePlayers();
	}

	/**
	 * With a target, the storm moves, and every 20 counts it drops the target when within 20
	 * blocks horizontally or when a bias has run past its limit. Without one, velocity is zeroed.
	 * Growing storms with bias configured, and pursuers, aim at the player from method_18460 with
	 * range 256 if that player is over 25 blocks away. Otherwise a wander target is chosen; a null
	 * result just retries next call.
	 */
	public void handleTargetting() {
		if(currentTarget != null) {
			if(biasing) timeTraversingBias++;
			handleMovement();
			if(field_6012 % 20 == 0 && 
					(Utils.distanceXZ(currentTarget, method_24515()) < minDistanceFromTarget()
							|| biasing && timeTraversingBias > biasTraversalMax)) {
				currentTarget = null;
				biasing = false;
				timeTraversingBias = 0;
			}
		} else {
			method_18800(0, 0, 0);
			if(getSpawning() && ModConfig.getTornadoesBiasTowardsPlayers() || shouldPursuePlayers()) {
				class_1657 player = world.method_18460(this, 256);
				if(player != null && Utils.distanceXZ(player.method_24515(), method_24515())
						> minDistanceFromTarget() + 5) {
					bias(BP.of(
							player.method_23317(), player.method_23318(), player.method_23321()));
					if(isDemon()) WeatherClassic.curseWithStormFury(player, false);
					return;
				}
			} 			
			currentTarget = getNewTarget();
		}	
	}

	/**
	 * Each leg is 40 blocks when pursuing players; otherwise 80 (1 in 4), 120 or 200, plus 0..39.
	 * A leg pointing opposite method_5755 is skipped, so null is returned when no leg remains. For
	 * example, a two-direction roll with legs of 130 and 205 moves 130 along the first direction,
	 * then 205 along the second.
	 */
	private class_2338 getNewTarget() {
		Direction2D dir = getTornadoDirections();
		class_2338 pos = null;
		boolean shortPath = shouldPursuePlayers();
		int dist1 = shortPath ? 40 : field_5974.method_43048(4) == 0 ? 80 : field_5974.method_43056() ? 120 : 200;
		int dist2 = shortPath ? 40 : field_5974.method_43048(4) == 0 ? 80 : field_5974.method_43056() ? 120 : 200;
		dist1 +=field_5974.method_43048(40);
		dist2 +=field_5974.method_43048(40);
		if(dir.getDirection1() != null && dir.getDirection1() != method_5755().method_10153())
			pos = method_24515().method_10079(dir.getDirection1(), dist1);
		if(dir.getDirection2() != null && dir.getDirection2() != method_5755().method_10153())
			pos = pos == null ? method_24515().method_10079(dir.getDirection2(), dist2) : pos.method_10079(dir.getDirection2(), dist2);
		return pos;
	}

	/**
	 * Level 0, forced for shortened storms, allows 500..1299 steps and offsets up to 50. Level 2
	 * allows 1500..2499 and 18, and any other level 1000..2499 and 30. Pursuers that are not
	 * spawning get only 200..399 steps and the exact position. Everyone else aims at pos shifted
	 * 1..range one random horizontal way, then 1..range/2 another; range 30 gives up to 30 then 15
	 * blocks.
	 */
	public void bias(class_2338 pos) {
		byte lvl = shortenedLife ? 0 : ModConfig.getTornadoBiasIntensityLvl();
		int range;
		switch(lvl) {
		case 0:
			biasTraversalMax = 500 + 
			field_5974.method_43048(800);
			range = 50;
			break;
		case 2:
			biasTraversalMax = 1500 + 
			field_5974.method_43048(1000);
			range = 18;
			break;
		default:
			biasTraversalMax = 1000 + 
			field_5974.method_43048(1500);
			range = 30;
			break;
		}
		if(shouldPursuePlayers() && !getSpawning()) 
			biasTraversalMax = 200 + 
			field_5974.method_43048(200);
		timeTraversingBias = 0;
		currentTarget = shouldPursuePlayers() ? pos
				: pos.method_10079(Utils.randomHorizontal(field_5974), 
						1 + field_5974.method_43048(range)).method_10079(Utils.randomHorizontal(field_5974),
								1 + field_5974.method_43048(range / 2));
		biasing = true;
	}
	
	/**
	 * Of 18 outcomes, 0..7 return a pair of directions and 8..15 a single one, two rolls each. 16
	 * and 17 reach the final return, so that single direction comes up 4 times in 18 while the
	 * other singles come up 2 times.
	 */
	private Direction2D getTornadoDirections() {
		int roll = field_5974.method_43048(18);
		switch(roll) {
		case 0:
			return new Direction2D(class_2350.field_11043, class_2350.field_11034);
		case 1:
			return new Direction2D(class_2350.field_11035, class_2350.field_11034);
		case 2:
			return new Direction2D(class_2350.field_11043, class_2350.field_11039);
		case 3:
			return new Direction2D(class_2350.field_11035, class_2350.field_11039);
		case 4:
			return new Direction2D(class_2350.field_11034, class_2350.field_11043);
		case 5:
			return new Direction2D(class_2350.field_11034, class_2350.field_11035);
		case 6:
			return new Direction2D(class_2350.field_11039, class_2350.field_11043);
		case 7:
			return new Direction2D(class_2350.field_11039, class_2350.field_11035);
		case 8: case 9:
			return new Direction2D(class_2350.field_11035, null);
		case 10: case 11:
			return new Direction2D(class_2350.field_11043, null);
		case 12: case 13:
			return new Direction2D(class_2350.field_11034, null);
		case 14: case 15:
			return new Direction2D(class_2350.field_11039, null);
		}
		return new Direction2D(class_2350.field_11043, null);
	}

	/**
	 * Every 100 counts for demons or 200 otherwise, players in the box grown by 128, 64, 128 are
	 * scanned, skipping those where method_7325 holds. The first one with method_5858 under 3600
	 * sets closeToPlayer, and each scanned player gets a trigger. The turn argument is 90 for the
	 * first 20 counts, 2 while biased or pursuing, else 0.1. Speed is stats speed plus speedVary,
	 * or 15 for demons, and zero when the stats speed is zero.
	 */
	private void handleMovement() {
		if(field_6012 % (demon ? 100 : 200) == 0) {
			closeToPlayer = false;
			for(class_1657 player : Utils.getPlayersIn(world, 
					method_5829().method_1009(128, 64, 128))) {
				if(player.method_7325()) continue;
				if(!closeToPlayer && method_5858(player) < 60*60) {
					closeToPlayer = true;
					if(demon && field_5974.method_43057() < 0.55)
						Utils.playSound(this, world, method_24515(), WeatherClassic.GALE_WIGHT_RAGE, method_5634(), 5f, 0.2F + field_5974.method_43057() * 0.1F);
				}
					
				if(isSpout())
					WeatherClassic.OCEAN_BREEZE.trigger((class_3222) player, method_24515(), getTornadoType());
				else
					WeatherClassic.TWISTER.trigger((class_3222) player, method_24515(), getTornadoType());
			}
		}
		updateAngles();

		//Look at Target
		class_243 vec = Utils.convertBlockPosToVec(currentTarget);
		Utils.lookAtVec(this, vec, (field_6012 < 20) ? 90 : !biasing && !shouldPursuePlayers() ? 0.1F : 2F, 0);

		//Lazy Movement
		double rads = Math.toRadians(realYaw + 90);
		short speed = (short) (!demon ? getStats().speed + speedVary : 15);
		if(getStats().speed == 0) speed=0;
		// Speed is scaled by 0.015 along realYaw + 90 degrees, so speed 10 gives 0.15 per update.
		double vx = Math.cos(rads) * speed * 0.015; 
		double vz = Math.sin(rads) * speed * 0.015;
		double vy = getAppropriateYVelocity();

		method_18800(vx,vy,vz);
	}

	/**
	 * Demons only follow the target height: they sink 0.2 when above it, unless within 1 of the
	 * world bottom, and rise 0.2 when over 1 below it and the block above fails method_26215.
	 * Other storms check every 100 counts whether they sit more than 3 below the heightmap. If so,
	 * they count blocks straight up, up to 64 levels, that fail Utils.canPassThrough; more than 8
	 * latches ascendToGroundLevel.
	 */
	public double getAppropriateYVelocity() {
		if(isDemon()) {
			if(currentTarget != null) {
				if(method_23318() > currentTarget.method_10264())
					return method_23318() < world.method_31607() + 1 ? 0 : -0.2;
				if(method_23318() < currentTarget.method_10264() - 1 && !world.method_8320(method_24515().method_10084()).method_26215())
					return 0.2;

			}
			return 0;
		}

		int generousness = 3;
		if(field_6012 % 100 == 0 && !ascendToGroundLevel) {
			int y = world.method_8598(class_2902.class_2903.field_13203, method_24515()).method_10264();
			int thicknessThreshold = 8;
			if(method_23318() < y - generousness) {
				int thickness = 0;
				for(int i = 0; i < Math.abs(y - method_31478()) && i <= 64; i++) {
					class_2248 block = world.method_8320(method_24515().method_10086(i)).method_26204();
					if(!Utils.canPassThrough(block))
						thickness++;
					if(thickness > thicknessThreshold) {
						ascendToGroundLevel = true;
						break;
					}
				}
			}
		}

		if(ascendToGroundLevel) {
			int y = world.method_8598(class_2902.class_2903.field_13203, method_24515()).method_10264();
			if(method_23318() > y + 1)
				ascendToGroundLevel = false;
			else
				return 0.2;
		}

		// If the own block passes method_26215, the storm sinks 0.2, stopping within 1 of the
		// world bottom, before any ground-depth handling.
		if(world.method_8320(method_24515()).method_26215()) {
			return method_23318() < world.method_31607() + 1 ? 0 : -0.2;
		}
		
		// Rechecked every 60 counts; once set, the storm rises 0.2 per call until the block above
		// passes method_26215.
		if(field_6012 % 60 == 0)
			modifyGroundLevel = tooDeepInGround();
		if(modifyGroundLevel) {
			if(world.method_8320(method_24515().method_10084()).method_26215())
				modifyGroundLevel = false;
			return 0.2;
		}

		return 0;
	}
	
	private boolean modifyGroundLevel = false;
	/**
	 * With destruction level 1 or less, and for type 5 an override of 1 or less as well, only the
	 * block above is tested. Otherwise the result is true only when none of the blocks 1 to 4
	 * above pass method_26215.
	 */
	private boolean tooDeepInGround() {
		if(ModConfig.getTornadoDestructionLvl() <= 1 && (getTornadoType() != 5 || CustomTornadoConfig.getDestructionLvlOverride() <= 1))
				return !world.method_8320(method_24515().method_10084()).method_26215();
		//Check Full Y Level
		class_2338.class_2339 pos = method_24515().method_25503();
		for(int i = 1; i < 5; i++) {
			pos.method_33098(method_31478() + i);
			if(world.method_8320(pos).method_26215()) return false;
		}
		return true;
	}

	/**
	 * realYaw closes 60% of the gap to method_5791 per call, so easing from 0 toward 100 gives 60,
	 * then 84.
	 */
	private void updateAngles() {
		this.realYaw = Utils.wrapAngleAround(realYaw, this.method_5791());
		this.prevRealYaw = realYaw;
		this.prevRealYaw = Utils.wrapAngleAround(prevRealYaw, realYaw);

		realYaw += (this.method_5791() - realYaw) * 0.6F;
	}

	/**
	 * Matching revivers are collected first and removed afterwards, because removing inside the
	 * for-each loop would throw ConcurrentModificationException. The method_31481 guard keeps
	 * method_31472 to a single call. Type 5 also forces a big network update.
	 */
	public void killStorm() {
		List<TornadoReviver> blackList = new ArrayList<>();
		for(TornadoReviver reviver : Global.weather.getRevivers()) 
			if(!reviver.isOn() && 
					reviver.getID() == method_5628())
				blackList.add(reviver);
		
		blackList.forEach(r -> Global.weather.getRevivers().remove(r));
		if(!method_31481()) this.method_31472();
		if(getTornadoType() == 5)
			WCNetworkServer.forceBigUpdate();
	}
	
	/**
	 * Spawning: strength is held at 40..100 and gains 0.05 per update. While both the own state
	 * and the block below pass method_26215, the storm drops by 0.2 minus twice a Gaussian, so it
	 * can also rise, but never below bottom + 2. Anything else ends spawning. Dying: strength
	 * loses 0.01 per update while the storm climbs toward getCloudY.
	 */
	private void handleStrength() {
		if(getSpawning()) {
			if(getStrength() < 40) 
				setStrength(40);
			else if(getStrength() >= 100)
				setStrength(100);
			setStrength(getStrength() + 0.05F);
			if(method_55667().method_26215() && 
					world.method_8320(method_24515().method_10074()).method_26215()) {
				double yPos = method_23318();
				yPos -= 0.2F - field_5974.method_43059() * 2;
				if(yPos < world.method_31607() + 2)
					yPos = method_23318();
				method_5808(method_23317(), yPos, method_23321(), method_36454(), 0F);
			} else {
				setSpawning(false);
			}
		} else if(getDying()) {
			if(getStrength() < 40) 
				setStrength(40);
			else if(getStrength() >= 100)
				setStrength(100);
			setStrength(getStrength() - 0.01F);
			if(method_23318() < getCloudY()) {
				double yPos = method_23318();
				// A climb step of 0.3 plus twice a Gaussian can come out negative. The storm holds
				// its height when that step would not rise and the block two below fails
				// method_26215, or when it would fall under bottom + 2.
				yPos += 0.3F + field_5974.method_43059() * 2;
				if((!world.method_8320(method_24515().method_10087(2)).method_26215() 
						&& yPos <= method_23318()) || yPos < world.method_31607() + 2)
					yPos = method_23318();
				method_5808(method_23317(), yPos, method_23321(), method_36454(), 0F);
			} else {
				// At cloud height there is a 10% chance, or 20% in a severe storm that is not
				// dying, to revive once if the storm is neither shortened nor dispelled. Revival
				// restarts spawning at field_6012 0 and sends status 35; otherwise the storm is
				// removed.
				float persistProb = 0.1F;
				if(Global.weather.isSevereStorm() && !Global.weather.isStormDying())
					persistProb = 0.2F;
				if(field_5974.method_43057() < persistProb && !shortenedLife
						&& dispels <= 0) {
					setDying(false);
					setSpawning(true);
					field_6012 = 0;
					shortenedLife = true;
					currentTarget = null;
					world.method_8421(this, (byte)35);
				}
				else 
					killStorm();
			}
		} else {
			// Active: every 20 counts strength is rerolled to 100..129 and the cloud set 64 above.
			// Dissipation starts past getLifetime, or for spouts whose own state fails
			// isInvalidForSpout.
			if(field_6012 % 20 == 0) {
				setStrength(field_5974.method_43048(30) * 1F + 100);
				setCloudY(method_31478() + 64);
				if(field_6012 > getLifetime() || (isSpout() && isInvalidForSpout(method_55667()))) 
					startDissipate();
			}
		}
	}	

	/**
	 * Dissipation needs more calls than getDispellerCountForResistance; if that returns 3, the
	 * fourth call starts it. Every later call starts it again and fires the trigger for each
	 * player in the box grown by 86, 64, 86.
	 */
	public void dispel() {
		if(++dispels > getDispellerCountForResistance()) {
			startDissipate();
			for(class_1657 player : Utils.getPlayersIn(world, 
					method_5829().method_1009(86, 64, 86))) {
				WeatherClassic.DISPEL.trigger((class_3222) player, 
						getTornadoType());
			}
		}
	}
	
	/**
	 * Spawning must be cleared, because handleStrength tests it before dying and would otherwise
	 * keep growing the storm.
	 */
	public void startDissipate() {
		setDying(true);
		setSpawning(false);
	}

	//Particles Stuff
	private void tickFX() {
		if(field_6012 < 5) return;
		class_3218 sworld = (class_3218) world;
		boolean allowColor = (tornadoType != TornadoStats.Type.STAGEX && !demon) || 
				(tornadoType == TornadoStats.Type.STAGEX && CustomTornadoConfig.getTakeSurroundingColor());
		if(!isSpout()) {
			if(colorChangeTicks <= 0) {
				if(currentColor != null)
					currentColor = null;
				if(field_6012 % 50 == 0 && field_5974.method_43048(8) == 0 && allowColor) {
					colorChangeTicks = 20 + field_5974.method_43048(120);
				}
			} else {
				if(currentColor == null) {
					currentColor = getTornadoColorFromAround();
					if(currentColor == null) {
						colorChangeTicks = 0;
						return;
					}
				}
				colorChangeTicks--;
			}
		} else if(getCurrentTornadoColor() == null || field_6012 % 50 == 0) {
			currentColor = getTornadoColorFromAround();
		}
		float cval = currentColor != null ? currentColor.asFloat() : -1;

		boolean beyondRange = getRipper().isFarOut();
		int totalTornadoes = Global.activeTornadoes.size();
		// With one storm there are 3 clouds, with two storms 2, and with three or more, or when
		// the ripper is far out, only 1 cloud; the last case also cuts funnel particles to 2.
		boolean cullExtreme = beyondRange || totalTornadoes > 3;
		boolean cullParticles = cullExtreme || (totalTornadoes > 1);
		boolean cullParticlesGreatly = cullExtreme || (totalTornadoes > 2);
		int count = (cullExtreme) ?  2 : getStats().particleCount;
		float add = isDemon() ? 0.5F : 0;
		// On extra ticks, funnel particles spread over extraParticleDistance instead of 2; dying
		// storms never get extra ticks.
		boolean extra = field_6012 % getStats().extraParticleInterval == 0 && !getDying();
		int multiple = extra ? getStats().extraParticleDistance : 2;
		for(int funnelCount = 0; funnelCount < count; funnelCount++) {
			// Outside tint episodes on extra ticks, each funnel particle has a 1 in 5 chance of a
			// fresh ground color, and half of those turn FIRE for firenados. Storms not allowed to
			// take color may use UNIQUE_FLARE from the config instead, except demons.
			if(field_5974.method_43048(5)==0 && extra && colorChangeTicks <= 0) {
				if(allowColor) {
					TornadoColor color = getTornadoColorFromAround();
					if(color != null) {
						cval = color.asFloat();
						if(firenado && field_5974.method_43057() < 0.5F)
							cval = TornadoColor.FIRE.asFloat();
					}
				} else if(CustomTornadoConfig.getColorOverride() && !demon)
					cval = TornadoColor.UNIQUE_FLARE.asFloat();
			}
			if(demon && isCloseToPlayer())
				cval = TornadoColor.FIRE.asFloat();
			// Each offset is the difference of two uniform draws, so it is triangular over plus or
			// minus radius × multiple; radius 3 with multiple 2 spans ±6, and demons add 0.5 to
			// the radius.
			double tryX = method_23317() + (field_5974.method_43057() * (getStats().particleSpawnRadius + add) * multiple) 
					- (field_5974.method_43057() * (getStats().particleSpawnRadius + add) * multiple);
			double tryZ = method_23321() + (field_5974.method_43057() * (getStats().particleSpawnRadius + add) * multiple) 
					- (field_5974.method_43057() * (getStats().particleSpawnRadius + add) * multiple);
			Utils.forceImportantParticles(sworld, WCParticles.TORNADO_PARTICLE, tryX, method_23318() + 0.01, tryZ, 0,
					0, 1D, 0, cval);
		}
		// With a 1 in 3 chance, 5 wind points, or 10 for demons near a player, are placed
		// 10..range+9 from the center on each axis with random sign, and 0..19 above.
		if((method_59922().method_43048(3) == 0) && (!demon || isCloseToPlayer()))
			for(int windCount = 0 ; windCount < (demon ? 10 : 5); windCount++) {//get Wind Particle Points 
				double tryX;
				double tryZ;
				tryX = 10 + field_5974.method_43048(getStats().particleGetRange);
				tryZ = 10 + field_5974.method_43048(getStats().particleGetRange);

				tryX *= field_5974.method_43056() ? -1 : 1;
				tryZ *= field_5974.method_43056() ? -1 : 1;

				tryX += method_23317();
				tryZ += method_23321();

				double tryY = method_23318() + field_5974.method_43048(20);
				if(!demon) {
					// Opacity is 0.6..0.9, sent as 6..9 after the ×10.
					float randOpacity = 0.9F - field_5974.method_43057() * 0.3F;
					randOpacity *= 10;
					Utils.forceImportantParticles(sworld, WCParticles.TORNADO_WIND_PARTICLE, tryX, tryY, tryZ, 0, 0, 1D, 0, randOpacity);
				} else 
					Utils.forceImportantParticles(sworld, class_2398.field_11240, tryX, tryY, tryZ, 0, 0, 0, 0, 0);
			}

		if(getStats().createClouds) {
			int num = cullParticles ? 2 : 3;
			if((getTornadoType() == 5 && CustomTornadoConfig.getScaling() < 0.75F) || cullParticlesGreatly) num = 1;
			for(int cloudCount = 0; cloudCount < num; cloudCount++) {
				Utils.forceImportantParticles(sworld, WCParticles.STORM_CLOUD_PARTICLE, 
						this.method_23317(), getCloudY(), this.method_23321(), 
						0, 0, 0, 0, 0);
			}
				
		}
	}

	/**
	 * Spouts and storms in or over water get BLUE, or AQUA_BLUE in tropical ocean unless classic
	 * colors are set. Otherwise 27 states are sampled, with x and z at -3, -1, +1 and y at -1, +1,
	 * +3, counting sand, red sand, dirt and snow. In a forest, 1 in 4 calls return green, or brown
	 * on a coin flip when dirt also passes. Otherwise red beats sand, snow and dirt; dirt gives
	 * green 1 in 10 times. Each count needs more than 5, and null means no match.
	 */
	private TornadoColor getTornadoColorFromAround() {
		class_2338 pos = method_24515();
		class_2338 down = pos.method_10074();
		if(isSpout() || Materials.isWater(method_55667())
				|| Materials.isWater(world.method_8320(down))) {
			TornadoColor c =
					Utils.isTropicalOcean(world.method_23753(method_24515()).method_40230().get()) ?
							TornadoColor.AQUA_BLUE : TornadoColor.BLUE;
			return (ModConfig.getClassicTornadoColors() ? TornadoColor.BLUE : c);
		}
		int dirt = 0;
		int snow = 0;
		int sand = 0;
		int red = 0;
		class_2338.class_2339 test = pos.method_25503();
		int range = 3;
		for(int xx = pos.method_10263() - range; xx < pos.method_10263() + range; xx+=2)
			for(int zz = pos.method_10260() - range; zz < pos.method_10260() + range; zz+=2)
				for(int yy = pos.method_10264() - 1; yy < pos.method_10264() + 4; yy+=2) {
					test.method_10103(xx, yy, zz);
					class_2680 state = world.method_8320(test);
					if(!state.method_26215()) {
						if(Materials.isSand(state)) {
							if(Materials.isRedSand(state)) red++;
							else sand++;
						} else if(Materials.isDirt(state))
							dirt++;
						else if(Materials.isSnow(state))
							snow++;
					}
				}

		boolean classic = ModConfig.getClassicTornadoColors();
		boolean dirtG = dirt > 5;
		class_6880<class_1959> biome = world.method_23753(pos);
		boolean leavesG = field_5974.method_43048(4) == 0 && Utils.isBiomeForest(biome);
		boolean snowG = snow > 5;
		// Classic colors turn off the sand and red choices, so sandy ground falls through to snow
		// or dirt.
		boolean sandG = sand > 5 && !classic;
		boolean redG = red > 5 && !classic;
		TornadoColor brownToUse = field_5974.method_43056() || classic ? TornadoColor.CLASSIC_BROWN : TornadoColor.BROWN;
		TornadoColor greenToUse = field_5974.method_43056() || classic ? TornadoColor.CLASSIC_GREEN : TornadoColor.GREEN;
		if(leavesG) {
			boolean useBrown = false;
			if(dirtG) {
				useBrown = field_5974.method_43048(2) == 0;
			}
			return useBrown ? 
					brownToUse
					: greenToUse;
		} 
		return redG ? TornadoColor.RED : sandG ? TornadoColor.SANDY :
			snowG ? TornadoColor.WHITISH :
				dirtG ? (field_5974.method_43048(10) == 0 ? greenToUse : brownToUse) : null;
	}

	public TornadoColor getCurrentTornadoColor() {
		return currentColor;
	}

	/**
	 * The float codes are what particles carry as cval. They do not follow declaration order, and
	 * get maps the integer part back, giving null for unknown codes such as -1.
	 */
	public enum TornadoColor {
		BROWN(0),
		CLASSIC_BROWN(8),
		GREEN(1), 
		CLASSIC_GREEN(9),
		SANDY(2),
		RED(3),
		WHITISH(4),
		BLUE(5),
		AQUA_BLUE(6),
		UNIQUE_FLARE(7),
		FIRE(10),
		
	;

		final float colorFloat;
		TornadoColor(float value) { 
			this.colorFloat = value;
		}

		public float asFloat() {
			return colorFloat;
		}

		public static TornadoColor get(float value) {
			int index = (int)value;
			switch(index) {
			case 0:
				return BROWN;
			case 1:
				return GREEN;
			case 2:
				return SANDY;
			case 3:
				return RED;
			case 4:
				return WHITISH;
			case 5:
				return BLUE;
			case 6:
				return AQUA_BLUE;
			case 7:
				return UNIQUE_FLARE;
			case 8:
				return CLASSIC_BROWN;
			case 9:
				return CLASSIC_GREEN;
			case 10:
				return FIRE;
			default:
				return null;
			}
		}
	}

	//Wonky Inherited Tings
	@Override
	protected boolean method_5876() {
		return false;
	}
	
	protected class_3414 method_5737() {
		return null;
	}

	public TornadoRipper getRipper() {
		return ripper;
	}

	public TornadoRotator getRotator() {
		return rotator;
	}

	public boolean isCloseToPlayer() {
		return closeToPlayer;
	}
	
	/**
	 * Damage from the method_51847 source starts dissipation, and from method_48829 removes the
	 * storm at once. The result is always false.
	 */
	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if(source == world.method_48963().method_51847())
			startDissipate();
		else if(source == world.method_48963().method_48829())
			killStorm();
		return false;
	}

	//Loading and Unloading Terminator
	public int getMaxRangeForTracking(boolean inChunks) {
		// The type's tracking range is in chunks; false multiplies it by 16 to give blocks.
		return method_5864().method_18387() * (inChunks ? 1 : 16);
	}
	
	@Override
	public boolean method_5974(double distanceSquared) {
		int dist = ModConfig.getMaxTornadoLoadDist();
		return distanceSquared > dist*dist;
	}
	
	/**
	 * When method_8407 returns class_1267.field_5801 and method_23734 holds, the storm is removed.
	 * Otherwise, using the entity from method_18460, it is removed when beyond both the type's far
	 * range and the load distance. After field_6278 passes 600 it is also removed with a 1 in 800
	 * chance per call when beyond near range and the load distance; within near range, field_6278
	 * resets.
	 */
	public void method_5982() {
		if (this.method_37908().method_8407() == class_1267.field_5801 && this.method_23734()) {
			killStorm();
		} else if (!this.method_5947() && !this.method_17326()) {
			class_1297 entity = this.method_37908().method_18460(this, -1.0);
			if (entity != null) {
				double distanceSquared = entity.method_5858(this);
				int farRange = this.method_5864().method_5891().method_27919();
				int farRangeSquared = farRange * farRange;
				if (distanceSquared > farRangeSquared && this.method_5974(distanceSquared)) {
					killStorm();
				}

				int nearRange = this.method_5864().method_5891().method_27920();
				int nearRangeSquared = nearRange * nearRange;
				if (this.field_6278 > 600 && this.field_5974.method_43048(800) == 0 && distanceSquared > nearRangeSquared && this.method_5974(distanceSquared)) {
					killStorm();
				} else if (distanceSquared < nearRangeSquared) {
					this.field_6278 = 0;
				}
			}
		} else {
			this.field_6278 = 0;
		}
	}
	
	@Override
	public boolean method_17326() {
		return false;
	}

	@Override
	public boolean method_5947() {
		return method_17326();
	}
	//Data Access
	@Override
	public float getStrength() {
		return this.method_5841().method_12789(STRENGTH);
	}

	public void setStrength(float strength) {
		this.method_5841().method_12778(STRENGTH, strength);
	}

	public void setSpawning(boolean spawning) {
		this.method_5841().method_12778(SPAWNING, spawning);
	}

	public boolean getSpawning() {
		return this.method_5841().method_12789(SPAWNING);
	}

	public void setDying(boolean dying) {
		this.method_5841().method_12778(DYING, dying);
	}

	public boolean getDying() {
		return this.method_5841().method_12789(DYING);
	}

	public void setCloudY(int cloudY) {
		this.method_5841().method_12778(STORM_CLOUD_Y, cloudY);
	}

	@Override
	public int getCloudY() {
		return this.method_5841().method_12789(STORM_CLOUD_Y);
	}
	
	public void setCurrentTarget(class_2338 pos) {
		currentTarget = pos;
	}

	//Extraneous
	public boolean method_5732() {
		return false;
	}

	public boolean method_5873(class_1297 entity, boolean force) {
		return false;
	}

	public boolean method_5931() {
		return false;
	}

	//Data Saving and Reading
	@Override
	public void method_5651(class_2487 nbt) {
		if(!world.field_9236 && nbt.method_10545("unload") && nbt.method_10577("unload")) {
			worldUnload = true;
			if(nbt.method_10545("targX") && nbt.method_10545("targY") && nbt.method_10545("targZ")) {
				currentTarget = BP.of(nbt.method_10550("targX"), nbt.method_10550("targY"), nbt.method_10550("targZ"));
			}
		}
		super.method_5651(nbt);
	}

	@Override
	public class_2487 method_5647(class_2487 nbt) {
		if(!world.field_9236 && world.method_18456().isEmpty()) {
			nbt.method_10556("unload", true);
			if(currentTarget != null) {
				nbt.method_10569("targX", currentTarget.method_10263());
				nbt.method_10569("targY", currentTarget.method_10264());
				nbt.method_10569("targZ", currentTarget.method_10260());
			}
			Global.removeTornado(this);
		}

		return super.method_5647(nbt);
	}

	/**
	 * True for any state that is not ocean and fails method_26215; handleStrength dissipates
	 * spouts standing in such a state.
	 */
	public static boolean isInvalidForSpout(class_2680 state) {
		return !Materials.isOcean(state) && !state.method_26215();
	}

	@Override
	public class_243 getEmitter() {
		return this.method_19538();
	}
	

	//Normal Unloading	
	public boolean killDueToPlayersUnavailable() {

		if(!world.method_18456().isEmpty()) return false;
		boolean fullOther = false;
		for(class_3218 w : world.method_8503().method_3738()) {
			if(w.method_27983() == class_1937.field_25179) continue;
			if(!w.method_18456().isEmpty()) {
				fullOther = true;
				break;
			}
		}
		return !world.method_8503().method_3760().method_14571().isEmpty() && fullOther;
	}

	/**
	 * A position failing the border test, below bottom - 1, or in a world with a different key is
	 * invalid. Otherwise the player from method_8604 that fails method_7325 must lie within load
	 * distance - 16, so 256 gives 240. Demons must be within their time window. Of two storms
	 * under 24 blocks apart, the lower type dies, and on equal types the one with the lower
	 * method_5628 id dies.
	 */
	public boolean killDueToInvalidPosition() {
		if(world.method_8621().method_11952(method_24515())  && method_31478() >= world.method_31607() - 1 
				&& world.method_27983() == class_1937.field_25179) {
			class_1657 player = world.method_8604(method_23317(), method_23318(), method_23321(), -1.0,
					p -> !p.method_7325());
			if(player != null) {
				int distLimit = ModConfig.getMaxTornadoLoadDist() - 16;
				if(method_5707(player.method_33571()) > distLimit * distLimit) return true;
			}
			if(this.isDemon() && invalidForDemon(world)) return true;
			TornadoEntity tornado = Global.getClosestOtherTornado(this);
			if(tornado == null) return false;
			if(Utils.distanceXZ(method_19538(), tornado.method_19538()) >= 24) return false;
			
			if(tornado.getTornadoType() > getTornadoType()) return true;
			if(tornado.getTornadoType() == getTornadoType() 
					&& tornado.method_5628() > method_5628()) return true;
		} else
			return true;
		return false;
	}
	
	public static boolean invalidForDemon(class_1937 world) {
		//t is the time of the day within one-day, not number of days elapsed
	    long t = world.method_8532() % 24000;
	    // Demons are valid only when t is strictly between 12000 and 22000 and method_8546 holds;
	    // 48500 gives t = 500, so invalid.
	    return t <= 12000 || t >= 22000 || !world.method_8546();	
	}
	
	/**
	 * Unknown bytes fall back to STAGE2, the same as byte 1.
	 */
	public static TornadoStats.Type getTornadoTypeFrom(byte type) {
		switch(type) {
		case 0:
			return TornadoStats.Type.SPOUT;
		case 1:
			return TornadoStats.Type.STAGE2;
		case 2:
			return TornadoStats.Type.STAGE3;
		case 3:
			return TornadoStats.Type.STAGE4;
		case 4:
			return TornadoStats.Type.STAGE5;
		case 5:
			return TornadoStats.Type.STAGEX;
		}
		return TornadoStats.Type.STAGE2;
	}
	
	/**
	 * Unknown bytes fall back to WeatherClassic.STAGE2, the same as byte 1.
	 */
	public static class_1299<? extends class_1314> getEntityTypeFrom(byte type) {
		switch(type) {
		case 0:
			return WeatherClassic.SPOUT;
		case 1:
			return WeatherClassic.STAGE2;
		case 2:
			return WeatherClassic.STAGE3;
		case 3:
			return WeatherClassic.STAGE4;
		case 4:
			return WeatherClassic.STAGE5;
		case 5:
			return WeatherClassic.STAGEX;
		}
		return WeatherClassic.STAGE2;
	}
	
	/**
	 * Any entity type not listed, STAGE2 included, maps to STAGE2.
	 */
	public static TornadoStats.Type getTornadoTypeFromEntity(class_1299<? extends class_1314> type) {
		return 
				type == WeatherClassic.SPOUT ? TornadoStats.Type.SPOUT :
					type == WeatherClassic.STAGE3 ? TornadoStats.Type.STAGE3 :
						type == WeatherClassic.STAGE4 ? TornadoStats.Type.STAGE4 :
							type == WeatherClassic.STAGE5 ? TornadoStats.Type.STAGE5 :
								type == WeatherClassic.STAGEX ? TornadoStats.Type.STAGEX :
									TornadoStats.Type.STAGE2;
	}
	
	@Override
	public int getPullRadius() {
		return rotator.getPullRadius();
	}
	
	@Override
	public double method_23320() {
		return this.method_23318() + getMidCalculation();
	}
	
	public static int getMidCalculation() {
		return 20;
	}
	
	@Override
	public boolean isDemon() {
		return demon;
	}
	
	/**
	 * The stats resistance is scaled by 10, passed to method_15375 and then to method_15340 with
	 * bounds 0 and 10; dispel compares its call count with the result.
	 */
	public short getDispellerCountForResistance() {
		float res = getStats().dispellerResistance;
		short r = (short) class_3532.method_15375(res * 10);
		return (short) class_3532.method_15340(r, 0, 10);
	}
}
