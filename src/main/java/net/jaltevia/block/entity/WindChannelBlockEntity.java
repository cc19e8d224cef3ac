/*
 * Tracks how much wind a channel block has stored and whether it is aligned, either with the
 * global wind or with a linked turbine, and saves that state to NBT. The static tick runs every
 * tick. On every 80th tick it only recomputes alignment. On other ticks an aligned channel may
 * emit wind particles and adds to windAmount until a threshold is crossed, and then
 * incrementWindStorage raises the WIND_STORED block-state level. Turbine links are set from
 * outside through setWindAligned, and updateWindAlignmentState drops a link once the turbine no
 * longer qualifies.
 */
package net.jaltevia.block.entity;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5362;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9749;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCParticles;

import org.joml.Vector3f;

public class WindChannelBlockEntity extends class_2586 {
	/**
	 * Running total that tick raises by 1, or by 2 in a gale. incrementWindStorage resets it to 0
	 * on its normal paths, so stored wind rises by one level per threshold crossing.
	 */
	private int windAmount = 0;
	/**
	 * Tick counter behind the 80-tick realignment and the 5-tick throttle for linked channels. It
	 * is not written to NBT, so it restarts at 0 after a load.
	 */
	private int age = 0;
	private boolean windAligned = false;
	private boolean receivingRedstonePower = false;
	/**
	 * The first position is the turbine checked in updateWindAlignmentState. The second is only
	 * kept and saved here. Null means alignment comes from the global wind.
	 */
	private Pair<class_2338, class_2338> turbinePowerSource = null;
	/**
	 * Is -1 when unlinked or aligned by the global wind. setWindAligned stores the caller's value
	 * plus one, so a caller passing 0 leaves 1 here.
	 */
	private int linkNum = -1;
	
	private static final class_5362 EXPLOSION_BEHAVIOR = new class_9749(true, true, Optional.of(1.22F), class_7923.field_41175.method_46733(class_3481.field_49051).map(Function.identity()));

	public WindChannelBlockEntity(class_2338 blockPos, class_2680 blockState) {
		super(WCBlocks.WIND_CHANNEL_BLOCK_ENTITY, blockPos, blockState);
	}


	public boolean isReceivingRedstonePower() { return receivingRedstonePower; }
	
	public void setReceivingRedstonePower(boolean value) {
		receivingRedstonePower = value;
	}
	
	/**
	 * A channel already at level 4 gives value 5, which takes the overflow branch and leaves the
	 * level at 4. Levels up to 4 are written back to the block state, which is where getWindStored
	 * reads them.
	 */
	public void incrementWindStorage() {
		int value = getWindStored() + 1;
		if (value < 0) { return; }

		if (value > 4) {
			// Only in a gale, and only when the random float is below 0.25, so a full channel
			// explodes on about one in four overflow steps. Outside a gale the overflow step is
			// simply discarded.
			if (Global.wind.isGale() && this.field_11863.method_8409().method_43057() < 0.25) {
				//explode
				field_11863.method_22352(field_11867, false);
				field_11863.method_8454(null, null, EXPLOSION_BEHAVIOR, field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5, 2.0F, false, class_1937.class_7867.field_51779, class_2398.field_49139, class_2398.field_49140, class_3417.field_49044);
				Utils.playSound(null, field_11863, field_11867, class_3417.field_15081, class_3419.field_15245, 2.0F, 1.0F);
				Utils.playSound(null, field_11863, field_11867, class_3417.field_47193, class_3419.field_15245, 1f, .9f + (field_11863.method_8409().method_43057() / 3f));
				// The Breezling is spawned at the block position unless method_8407() returns
				// class_1267.field_5801.
				if (field_11863.method_8407() != class_1267.field_5801) {
					BreezlingEntity breezling = new BreezlingEntity(WCEntities.BREEZLING, field_11863);
					breezling.method_5725(field_11867, 0f, 0f);
					field_11863.method_8649(breezling);
				}
			}
			// Runs whether or not the explosion happened, so a full channel starts accumulating
			// again from zero.
			windAmount = 0;
		}
		else {
			field_11863.method_8501(field_11867, method_11010().method_11657(WindChannelBlock.WIND_STORED, value));
			windAmount = 0;
		}
	}
	
	/**
	 * At level 0 the computed -1 is rejected, so the stored level never goes negative.
	 */
	public void decrementWindStorage() {
		int value = getWindStored() - 1;
		if (value > 4 || value < 0) { return; }
		
		field_11863.method_8501(field_11867, method_11010().method_11657(WindChannelBlock.WIND_STORED, value));
	}

	public int getWindStored() {
		return this.method_11010().method_11654(WindChannelBlock.WIND_STORED);
	}
	
	// notifies the block below, then re-checks turbine link and wind direction
	public void updateWindAlignmentState() {
		class_2680 stateBelow = field_11863.method_8320(field_11867.method_10074());
		field_11863.method_41410(stateBelow, field_11867.method_10074(), method_11010().method_26204(), null, false);
		// A linked turbine keeps the channel aligned only while all four checks hold: it faces
		// opposite to this channel, it is POWERED, it is ACTIVE, and it is not wind-disturbed.
		// When any check fails, the link and linkNum are cleared and the global-wind checks below
		// decide instead.
		if (turbinePowerSource != null) {
			class_2586 ent = field_11863.method_8321(turbinePowerSource.getFirst());
			if (ent instanceof TurbineBlockEntity turbine) {
				if (turbine.method_11010().method_11654(TurbineBlock.field_10927) == this.method_11010().method_11654(WindChannelBlock.field_11177).method_10153() && turbine.method_11010().method_11654(TurbineBlock.POWERED) && turbine.method_11010().method_11654(TurbineBlock.ACTIVE) && !turbine.isWindDisturbed()) {
					windAligned = true;
					return;
				}
			}
			turbinePowerSource = null;
			linkNum = -1;
		}
		// Weathered channels that are not intakes never align with the global wind. Intake
		// channels align only while the wind is gusty.
		if (isWeathered()) {
			if (!isIntake()) {
				windAligned = false;
				return;
			}
			else if (!Global.wind.gusty()) {
				windAligned = false;
				return;
			}
		}
		if (!Global.wind.isWindyDay()) { windAligned = false; return; }
		class_2350 dir = this.method_11010().method_11654(WindChannelBlock.field_11177);
		Vector3f windVec = Global.getGlobalWindVector();
		// The wind vector is turned into a single direction, and the channel aligns only when it
		// faces the opposite way. The space in front of the channel must also lie outside in a
		// wind area.
		class_2350 windDir = class_2350.method_10147(windVec.x, windVec.y, windVec.z);
		windAligned = dir == windDir.method_10153();
		if (windAligned) {
			windAligned = Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(field_11867.method_10093(dir)), field_11863);
		}
		linkNum = -1;
	}
	
	public boolean isWindAligned() { return windAligned; }
	
	public Pair<class_2338, class_2338> getTurbinePowerSource() { return turbinePowerSource; }

	/**
	 * linkNum becomes the caller's count plus one. The position pair is replaced only when it
	 * differs from the one already stored.
	 */
	public void setWindAligned(boolean aligned, Pair<class_2338, class_2338> turbinePos, int linkNum) {
		windAligned = aligned;
		this.linkNum = linkNum + 1;
		if (turbinePowerSource == null || !turbinePowerSource.equals(turbinePos)) {
			turbinePowerSource = turbinePos;
		}
	}
	
	public int linkNum() { return linkNum; }
	
	public boolean isWeathered() {
		return method_11010().method_26204() == WCBlocks.WEATHERED_WIND_CHANNEL || method_11010().method_26204() == WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL;
	}
	
	public boolean isIntake() {
		return method_11010().method_26204() == WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL;
	}

	/**
	 * An 80th tick only realigns and returns, so no particles or accumulation happen on that tick.
	 * An unaligned channel stops before doing either.
	 */
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, WindChannelBlockEntity blockEntity) {
		blockEntity.age++;
		if ((blockEntity.age) % 80 == 0) {
			blockEntity.updateWindAlignmentState();
			return;
		}

		if (!blockEntity.windAligned) {
			return;
		}

		class_2350 dir = state.method_11654(WindChannelBlock.field_11177);
		class_2382 offset = dir.method_62675();
		// Only unlinked channels emit particles. The chance is 1 in 10, then 1 in 2 when gusty or
		// 1 in 12 otherwise, which gives about 1/20 or 1/120 per tick. The cast assumes the world
		// is a class_3218.
		if (world.method_8409().method_43048(10) == 0 && blockEntity.turbinePowerSource == null) {
			boolean gust = Global.wind.gusty();
			if (world.method_8409().method_43048(gust ? 2 : 12) == 0) {
				// Jitter of up to 0.2 with a random sign is added on the axes picked from the
				// facing's axis. varyY is off only for class_2351.field_11052.
				boolean varyX = dir.method_10166() == class_2350.class_2351.field_11051;
				boolean varyZ = dir.method_10166() == class_2350.class_2351.field_11048;
				boolean varyY = dir.method_10166() != class_2350.class_2351.field_11052;

				// mult lies in [1, 4), so particles appear one to four blocks out from the block
				// centre, along the facing offset.
				float mult = 1f + (world.field_9229.method_43057() * 3f);
				((class_3218) world).method_65096(WCParticles.WIND_PARTICLE, pos.method_10263() + (0.5 + (varyX ? (Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1)) : 0f)) + (offset.method_10263() * mult), pos.method_10264() + (0.5 + (varyY ? (Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1)) : 0f)) + (offset.method_10264() * mult), pos.method_10260() + (0.5 + (varyZ ? (Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1)) : 0f)) + (offset.method_10260() * mult), 0, 0D, 0D, 1D, Utils.getWindParticleDirectionForManual(dir.method_10153()));

			}
		}
		// Weathered channels never accumulate wind. Linked channels accumulate only on every 5th
		// tick.
		if (!blockEntity.isWeathered()) {
			if (blockEntity.turbinePowerSource != null && blockEntity.age % 5 != 0) {
				return;
			}
			// The check is strictly greater than the threshold. With steady wind and no gusts,
			// 3201 ticks at +1 trigger a step; in a gale at +2 it takes 1601 ticks.
			short threshold = (short)(Global.wind.gusty() ? 2400 : 3200);
			blockEntity.windAmount += (Global.wind.isGale() ? 2 : 1);
			if (blockEntity.windAmount > threshold) { blockEntity.incrementWindStorage(); }
		}
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11014(nbt, registryLookup);
		this.windAmount = nbt.method_10550("windAmount");
		this.receivingRedstonePower = nbt.method_10577("redstonePowered");
		this.windAligned = nbt.method_10577("windAligned");
		this.linkNum = nbt.method_10550("linkNum");
		class_2338 tps = null;
		class_2338 ip = null;
		if (nbt.method_10545("tPosX") && nbt.method_10545("tPosY") && nbt.method_10545("tPosZ")) {
			int x = nbt.method_10550("tPosX");
			int y = nbt.method_10550("tPosY");
			int z = nbt.method_10550("tPosZ");
			tps = BP.of(x, y, z);
		}
		if (nbt.method_10545("iPosX") && nbt.method_10545("iPosY") && nbt.method_10545("iPosZ")) {
			int x = nbt.method_10550("iPosX");
			int y = nbt.method_10550("iPosY");
			int z = nbt.method_10550("iPosZ");
			ip = BP.of(x, y, z);
		}
		if (tps != null) {
			turbinePowerSource = Pair.of(tps, ip);
		}
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11007(nbt, registryLookup);
		nbt.method_10569("windAmount", windAmount);
		nbt.method_10556("redstonePowered", receivingRedstonePower);
		nbt.method_10556("windAligned", windAligned);
		nbt.method_10569("linkNum", linkNum);
		if (getTurbinePowerSource() != null) {
			class_2338 tps = getTurbinePowerSource().getFirst();
			if (tps != null) {
				nbt.method_10569("tPosX", tps.method_10263());
				nbt.method_10569("tPosY", tps.method_10264());
				nbt.method_10569("tPosZ", tps.method_10260());
			}
			class_2338 ip = getTurbinePowerSource().getSecond();
			if (ip != null) {
				nbt.method_10569("iPosX", ip.method_10263());
				nbt.method_10569("iPosY", ip.method_10264());
				nbt.method_10569("iPosZ", ip.method_10260());
			}
		}
	}
}
