/*
 * Replaces the server world's weather tick and adds storm lightning driven by Global.weather. At
 * the head of each chunk tick, a severe storm may strike lightning at a surface spot in that
 * chunk. The weather tick is cancelled and rerun here. It steps three counters kept in field_24456
 * and moves field_9234 and field_9235 by 0.01 per tick. It then sends players any changes. When
 * sleeping players are woken in daytime and the method_8546 check holds, Global.weather.skipStorm
 * is called.
 */
package net.jaltevia.mixin;

import net.minecraft.class_10209;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2668;
import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3695;
import net.minecraft.class_3730;
import net.minecraft.class_5268;
import net.minecraft.class_5269;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6017;
import net.minecraft.class_6019;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.global.Global;
import net.jaltevia.global.Weather;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin extends class_1937 {

	// The target server world, as seen from this mixin
	private class_3218 sWorld = (class_3218)(Object)this;
	
	/**
	 * Holds the clear, thunder and rain counters that tickWeatherMixin reads and writes back.
	 */
	@Shadow @Final private class_5268 field_24456;
	/**
	 * Used only to reach the player list that receives the weather packets.
	 */
	@Shadow @Final private MinecraftServer field_13959;

	/**
	 * Present only so the class compiles as a subclass of class_1937; a mixin constructor is not
	 * merged into the target.
	 */
	protected ServerWorldMixin(class_5269 properties, class_5321<class_1937> registryRef,
			class_5455 registryManager, class_6880<class_2874> dimensionEntry, boolean isClient,
			boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
		super(properties, registryRef, registryManager, dimensionEntry, isClient, debugWorld, seed, maxChainedNeighborUpdates);
	}
	
	/**
	 * Phase lengths, sampled with field_9229 only when a counter is already at zero: clear spells
	 * and clear-of-thunder spells take 12000 to 180000, rain 12000 to 24000 and thunder 3600 to
	 * 15600.
	 */
	private static final class_6017 CLEAR_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 180000);
	private static final class_6017 RAIN_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 24000);
	private static final class_6017 CLEAR_THUNDER_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 180000);
	private static final class_6017 THUNDER_WEATHER_DURATION_PROVIDER = class_6019.method_35017(3600, 15600);
	
	@Inject(method = "tickChunk", at = @At(value = "HEAD"))
	private void mixinLightning(class_2818 chunk, int randomTickSpeed, CallbackInfo info) {
    	// Runs only while Global.weather reports a severe storm and the chunk's world passes
    	// method_8546.
    	if (Global.weather.isSevereStorm() && chunk.method_12200().method_8546()) {
    		int strikeChance = Weather.getLightningStrikeChanceForStage();
	    	// One chance in strikeChance per chunk tick; for example, 5000 strikes on roughly one
	    	// tick in 5000.
	    	if (sWorld.method_8409().method_43048(strikeChance) == 0) {
		    	class_1923 chunkPos = chunk.method_12004();
		        int startX = chunkPos.method_8326();
		        int startZ = chunkPos.method_8328();
		        class_3695 profiler = class_10209.method_64146();
		        // This push is matched by the pop below whether or not a strike happens, so the
		        // profiler stack stays balanced.
		        profiler.method_15396("thunder");
		        // Picks a spot in this chunk from its start corner and raises it to the top of the
		        // heightmap named by field_13197.
		        class_2338 blockPos = sWorld.method_8598(class_2902.class_2903.field_13197,
		        		sWorld.method_8536(startX, 0, startZ, 15));
		        if (chunk.method_12200().method_22340(blockPos) && sWorld.method_8520(blockPos)) {
		            this.strike(blockPos);
		        }
		        profiler.method_15407();
	    	}
    	}
    }
	
	/**
	 * Builds the class_1299.field_6112 entity, places it from the block position, sets
	 * method_29498 to false and adds it to the world.
	 */
	private void strike(class_2338 pos) {
        class_1538 lightningEntity = class_1299.field_6112.method_5883(sWorld, class_3730.field_16459);
        lightningEntity.method_29495(class_243.method_24955(pos));
        lightningEntity.method_29498(false);
        sWorld.method_8649(lightningEntity);
    }
	
	// Method mixin, "shut down" the original tickWeather method
	// This method is on it's own for raining and thundering, so copy
	// the logic from it and alter to fit the new weather cycle without
	// all the usual storm functions, but keeping the thunder/rain logic separate
	@Inject(method = "tickWeather", at = @At(value = "HEAD"), cancellable = true)
	private void tickWeatherMixin(CallbackInfo info) {
		// Track original raining value
		boolean wasRaining = this.method_8419();
		
		// Counter stepping needs both the comp_642 dimension check and the field_19406 game rule.
		// The value easing below still runs in such dimensions even when the rule is off.
		if (method_8597().comp_642()) {
			if (this.method_8503().method_3767().method_8355(class_1928.field_19406)) {
				
				int clearWeatherTime = this.field_24456.method_155();
				int thunderTime = this.field_24456.method_145();
				int rainTime = this.field_24456.method_190();
				boolean thundering = this.field_9232.method_203();
				boolean raining = this.field_9232.method_156();
				
				// While a clear spell lasts, thunder and rain are forced off and their counters
				// set to 0 if the flag was on or 1 if off. For example, raining with rainTime 500
				// ends with rainTime 0 and raining false.
				if (clearWeatherTime > 0) {
					--clearWeatherTime;
					thunderTime = thundering ? 0 : 1;
					rainTime = raining ? 0 : 1;
					thundering = false;
					raining = false;
				} else {
					// A counter that counts down to 0 flips its flag; for example, thunderTime 1
					// while clear becomes 0 and thundering true. A counter already at 0 is
					// refilled from the provider matching the current flag.
					if (thunderTime > 0) {
						--thunderTime;
						if (thunderTime == 0) {
							thundering = !thundering;
						}
					} else if (thundering) {
						thunderTime = THUNDER_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					} else {
						thunderTime = CLEAR_THUNDER_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					}
					
					if (rainTime > 0) {
						--rainTime;
						if (rainTime == 0) {
							raining = !raining;
						}
					} else if (raining) {
						rainTime = RAIN_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					} else {
						rainTime = CLEAR_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					}
				}
				
				this.field_24456.method_173(thunderTime);
				this.field_24456.method_164(rainTime);
				this.field_24456.method_167(clearWeatherTime);
				
				// A flag is written back only when it ended up false.
				if (!thundering) {
					this.field_24456.method_147(thundering);
				}
				
				if (!raining) {
					this.field_24456.method_157(raining);
				}
				
			}
			
			// Keeps the old value, then moves it 0.01 toward 1 or 0 and clamps it, so a full
			// change takes 100 ticks. For example, 0.995 plus 0.01 gives 1.005, clamped to 1.0.
			this.field_9251 = this.field_9234;
			if (this.field_9232.method_203()) {
				this.field_9234 += 0.01F;
			} else {
				this.field_9234 -= 0.01F;
			}
			this.field_9234 = class_3532.method_15363(this.field_9234, 0.0F, 1.0F);
			this.field_9253 = this.field_9235;
			if (this.field_9232.method_156()) {
				this.field_9235 += 0.01F;
			} else {
				this.field_9235 -= 0.01F;
			}
			this.field_9235 = class_3532.method_15363(this.field_9235, 0.0F, 1.0F);
		}
        
        // These sends pass this world's key; the rain start and stop packets below are sent
        // without one.
        if (this.field_9253 != this.field_9235) {
             this.field_13959.method_3760().method_14589(
            		 new class_2668(class_2668.field_25652, this.field_9235), this.method_27983());
         }
         
         if (this.field_9251 != this.field_9234) {
            this.field_13959.method_3760().method_14589(
            		new class_2668(class_2668.field_25653, this.field_9234), this.method_27983());
         }
         
         // When method_8419 flips this tick, sends the start or stop packet, then both current
         // values.
         if (wasRaining != this.method_8419()) {
        	 if (wasRaining) {
        		 this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25647, 0.0f));
	         } else {
	        	 this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25646, 0.0f));
	         }
        	 this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25652, this.field_9235));
	         this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25653, this.field_9234));
         }
         
         // Cancels the original tickWeather so only this version runs.
         info.cancel();
	}
	
	@Inject(method = "wakeSleepingPlayers", at = @At(value = "TAIL"))
	private void wakeSleepingPlayersMixin(CallbackInfo info) {
        boolean day = false;
        
        // Position within a 24000 cycle; for example, 30000 gives 6000, which counts as day. A
        // negative time stays negative under % and is never day.
        long currentTime = this.field_9232.method_217() % 24000L;
        
        if (currentTime >= 0 && currentTime < 12000) {
        	day = true;
        }
               
        if (this.method_8546() && day) {
        	// Skip storm on day wake
        	Global.weather.skipStorm();
        }
	}
    
    // Override getChunk to go through the world's chunk lookup
	public class_2791 method_8392(int chunkX, int chunkZ) {
	    // Delegates to super.method_8497 with the same chunk coordinates.
	    return super.method_8497(chunkX, chunkZ);
	}

}
