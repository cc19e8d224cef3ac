package net.jaltevia.networking;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.packet.DebugMenuPayload;
import net.jaltevia.networking.packet.ItemEntityVelocityPayload;
import net.jaltevia.networking.packet.PlayerVelocityPayload;
import net.jaltevia.networking.packet.StormIntensityPayload;
import net.jaltevia.networking.packet.TornadoDirectionalWindSoundPayload;
import net.jaltevia.networking.packet.TornadoStatusPayload;
import net.jaltevia.networking.packet.WeatherStatusPayload;
import net.jaltevia.networking.packet.WindStatusPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoAIPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoExtrasPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoParticlesPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoShapePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSpawningPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSwitchPayload;
import net.jaltevia.networking.packet.debris.DebrisVelocityPayload;
import net.jaltevia.networking.packet.turbine.TurbineSoundPayload;
import net.jaltevia.networking.packet.turbine.TurbineStatePayload;
import net.jaltevia.networking.packet.wind_core.WindCorePayload;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.sound.StormSoundInfo;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class WCNetworkServer {

    private static byte updateCustomTornadoSettings = 0;
    private static byte prevCustomTornadoSwitchType = 0;
    
    // 1 = plain periodic update, 2 / 3 = periodic update forcing the custom tornado alt on / off
    private static byte forcePeriodicUpdate = 0;

    public static void setupServerNetwork() {
        PayloadTypeRegistry.playS2C().register(TornadoStatusPayload.ID, TornadoStatusPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(WindStatusPayload.ID, WindStatusPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(WeatherStatusPayload.ID, WeatherStatusPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(StormIntensityPayload.ID, StormIntensityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TornadoDirectionalWindSoundPayload.ID, TornadoDirectionalWindSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TurbineSoundPayload.ID, TurbineSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoAIPayload.ID, CustomTornadoAIPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoParticlesPayload.ID, CustomTornadoParticlesPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoExtrasPayload.ID, CustomTornadoExtrasPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoShapePayload.ID, CustomTornadoShapePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoSpawningPayload.ID, CustomTornadoSpawningPayload.CODEC);
        
        PayloadTypeRegistry.playS2C().register(ItemEntityVelocityPayload.ID, ItemEntityVelocityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(WindCorePayload.ID, WindCorePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoSwitchPayload.ID, CustomTornadoSwitchPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DebrisVelocityPayload.ID, DebrisVelocityPayload.CODEC);

        PayloadTypeRegistry.playC2S().register(CustomTornadoAIPayload.ID, CustomTornadoAIPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoParticlesPayload.ID, CustomTornadoParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoExtrasPayload.ID, CustomTornadoExtrasPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoShapePayload.ID, CustomTornadoShapePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoSpawningPayload.ID, CustomTornadoSpawningPayload.CODEC);

        PayloadTypeRegistry.playC2S().register(TurbineStatePayload.ID, TurbineStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PlayerVelocityPayload.ID, PlayerVelocityPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DebugMenuPayload.ID, DebugMenuPayload.CODEC);
        
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            Global.markPlayerJoined();
        });
        
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            saveWorldData(server.method_30002());
        });

        ServerTickEvents.START_SERVER_TICK.register((server) -> {
            final class_3218 world = server.method_30002();
            if (world == null) return;

            Global.incrementTimeFactors(server, server.method_3780());
            
            if (Global.invalidGlobals(world)) {
                Global.setupGlobals(world);
                if (!loadWorldData(world)) {
                    saveWorldData(server.method_30002());
                }
                final boolean switched = switchControl(world);
                CustomTornadoConfig.updateCustomTornadoInfo(world, false, CustomTornadoConfig.USING_ALT);
                WeatherClassic.STAGEX_CONFIG.reinit(switched);
                return;
            }
            
            if (!Global.activeTornadoes.isEmpty()) {
                TornadoEntity dead = null;
                for (TornadoEntity tornado : Global.activeTornadoes) {
                    if (tornado.method_31481()) {
                        dead = tornado;
                        break;
                    }
                    if (Global.forceChunksForTornado(tornado)) saveWorldData(world);
                    if (tornado.field_6012 % 5 == 0) sendTornadoUpdatePacket(world, tornado);
                }
                if (dead != null) {
                    Global.removeTornado(dead);
                    sendTornadoRemovalPacket(world, dead);
                }
            }
            else {
                if (!Global.forcedTornadoChunks.isEmpty()) {
                    for (class_1923 cpos : Global.forcedTornadoChunks) world.method_17988(cpos.field_9181, cpos.field_9180, false);
                    Global.forcedTornadoChunks.clear();
                }
                if (world.method_8510() % 500 == 0) sendTornadoRemovalPacket(world, null);
            }

            if (world.method_8510() % 800 == 0 || forcePeriodicUpdate > 0) {
            	Global.serverSoundManager.update();
                
                saveWorldData(world);
                Global.tryWarnAboutOutdatedConfig(server);
                final boolean switched = switchControl(world);

				if (switched) WeatherClassic.STAGEX_CONFIG.reinit(switched);
				
            	sendCustomTornadoInfoBackToClient(server, (byte)0);
            	forcePeriodicUpdate = 0;
            }
                
            final boolean syncForJoin = (Global.playerRecentlyJoined() ? 
             (Global.getPlayerJoinTime() % 50 == 0 || Global.getPlayerJoinTime() <= 10) : false);
            if (syncForJoin || updateCustomTornadoSettings > 0) {
            	final boolean switched = switchControl(world);
				
				if (updateCustomTornadoSettings > 0 || switched) WeatherClassic.STAGEX_CONFIG.reinit(switched);
            	
            	sendCustomTornadoInfoBackToClient(server, switched ? (byte)0 : updateCustomTornadoSettings);
                updateCustomTornadoSettings = 0;
            }
                
            Global.wind.tick();
            if (Global.wind.changedState() || syncForJoin) sendWindStatusPacket(world);
                
            Global.weather.tick();
            if (Global.weather.changedWeatherState() || syncForJoin) sendWeatherStatusPacket(world);
            
            if (world.method_8546() && world.method_8510() % 40 == 0 || Global.weather.forceWeatherUpdates() || syncForJoin) {
                sendStormIntensityPacket(world);
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(PlayerVelocityPayload.ID, (payload, context) -> {
            Global.wind.createOrUpdatePlayerInput(payload.id(), payload.sideways(), payload.forward(), payload.tornadoId());
        });

        ServerPlayNetworking.registerGlobalReceiver(DebugMenuPayload.ID, (payload, context) -> {
        	if (!ModConfig.getDebug()) return;
        	
            final byte info = payload.info();
            final UUID id = payload.playerID();

        	switch(info) {
        	case 0:
        		Global.wind.increaseWindFromDebug();
        		break;
        	case 1:
        		Global.weather.setDownpour(!Global.weather.isDownpour());
        		break;
        	case 2:
        		if (id != null) Global.weather.forceTornado(id);
        		break;
        	case 3:
        		if (Global.weather.isGreaterStormStage()) {
        			if (Global.weather.isStage6()) Global.weather.toggleIllusoryStage6(false);
        			else Global.weather.setSevereStorm(true, (byte)(Global.weather.getStormStage() + 2 - 1));   
        		}
            	else if (Global.weather.getWorld().method_8546()) {
            		if (Global.weather.isSevereStorm()) Global.weather.setSevereStorm(false, (byte)0);
            		else {
            			Global.setClear((class_3218)Global.weather.getWorld());
            			if (Global.weather.getWorld().method_8430(1.0F) > 0.5) Global.weather.getWorld().method_8519(0.5F);
            		}
            	}
            	else if (Global.weather.getWorld().method_8419()) {
            		Global.setClear((class_3218)Global.weather.getWorld());
        			if (Global.weather.getWorld().method_8430(1.0F) > 0.5) Global.weather.getWorld().method_8519(0.5F);
            	}
        		break;
    		case 4:
        		if (!Global.weather.getWorld().method_8419()) {
        			Global.setRaining((class_3218)Global.weather.getWorld());
        			if (Global.weather.getWorld().method_8430(1.0F) < 0.5) Global.weather.getWorld().method_8519(0.5F);
        		}
        		else if (!Global.weather.getWorld().method_8546() && Global.weather.getWorld().method_8430(1.0F)  >= 1.0F) {
        			Global.setThundering((class_3218)Global.weather.getWorld());
        			if (Global.weather.getWorld().method_8478(1.0F) < 0.5) Global.weather.getWorld().method_8496(0.5F);
        		}
        		else if (!Global.weather.isSevereStorm() && Global.weather.getWorld().method_8478(1.0F) >= 1.0F) {
        			Global.weather.setSevereStorm(true, (byte)2);
        		}
        		else if (Global.weather.getSevereStormTransitionTicks() >= 50) {
					if (!Global.weather.isStormStage5()) Global.weather.setSevereStorm(true, (byte)(Global.weather.getStormStage() + 2 + 1));
					else if (Global.weather.isStormStage5() && CustomTornadoConfig.getWeatherEventType() == 8) Global.weather.toggleIllusoryStage6(true);
				}
        		break;
    		case 5:
    		    Global.killAllTornadoes();
    		    break;
        	}
        });
        
        registerCustomTornadoRecievers();
        
        ServerPlayNetworking.registerGlobalReceiver(TurbineStatePayload.ID, (packet, context) -> {
            final class_3218 world = (class_3218)context.player().method_37908();
            final class_2680 state = world.method_8320(packet.pos());
            final byte newState = packet.state();
            
            if (state.method_26204() instanceof TurbineBlock) {            	
            	switch (newState) {
	            	case 0: 
	            		context.player().method_37908().method_8501(packet.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 0));
	            		break;
	            	case 1: 
	            		context.player().method_37908().method_8501(packet.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 1));
	            		break;
	            	case 2: 
	            		context.player().method_37908().method_8501(packet.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 2));
	            		break;
	            	default: 
	            		context.player().method_37908().method_8501(packet.pos(), state.method_11657(TurbineBlock.ACTIVE, false).method_11657(TurbineBlock.RANGE, 0));
	            		break;
            	}
            }
        });
    }
    
	private static void sendCustomTornadoInfoBackToClient(MinecraftServer server, byte type) {
    	switch(type) {
    		case 1: sendCustomTornadoAIPayloadBackToClient(server);
    			break;
    		case 2: sendCustomTornadoShapePayloadBackToClient(server);
    			break;
    		case 3: sendCustomTornadoExtrasPayloadBackToClient(server);
    			break;
    		case 4: sendCustomTornadoParticlesPayloadBackToClient(server);
    			break;
    		case 5: sendCustomTornadoSpawningPayloadBackToClient(server);
    			break;
    		default: {
    			sendCustomTornadoAIPayloadBackToClient(server);
            	sendCustomTornadoShapePayloadBackToClient(server);
            	sendCustomTornadoExtrasPayloadBackToClient(server);
            	sendCustomTornadoParticlesPayloadBackToClient(server);
            	sendCustomTornadoSpawningPayloadBackToClient(server);
    		}
    	}
	}
    
    public static void sendWindCorePacket(class_3218 world, UUID id, class_243 pos, byte info) {
    	if (pos == null || id == null) return;
    	world.method_8503().method_3760().method_14571().forEach(p -> 
    	 ServerPlayNetworking.send(p, new WindCorePayload(info, id, pos)));
    }
    
    public static void sendStormIntensityPacket(class_3218 world) {
        world.method_8503().method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new StormIntensityPayload(Global.weather.isStormDying(), Global.weather.getStormIntensity(), Global.weather.getCurrentRainTime())));
    }

    public static void sendTotalWeatherAndWindPacket(class_3218 world) {
        sendWeatherStatusPacket(world);
        sendWindStatusPacket(world);
        sendStormIntensityPacket(world);
    }

    public static void sendWeatherStatusPacket(class_3218 world) {
        world.method_8503().method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new WeatherStatusPayload(Global.weather.isDownpour(), Global.weather.isSevereStorm(), Global.weather.getSevereStormTransitionTicks(), Global.weather.getDownpourTransitionTicks(), Global.weather.getStormStage())));
    }
    
    public static void sendWindSoundPacket(class_3218 world, class_1657 player, float vol, float pitch, StormSoundInfo info, int tornadoID) {
    	final String data = info.getName() + ":" + tornadoID;
    	ServerPlayNetworking.send((class_3222)player, new WindStatusPayload(false, vol, pitch, 0.0F, 0.0F, false, false, data, false, (short)0, false));
    }

    public static void sendWindStatusPacket(class_3218 world) {
        world.method_8503().method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new WindStatusPayload(true, 0.0F, 0.0F, Global.wind.getWindAngle(), Global.wind.getWindStrength(), Global.wind.isWindyDay(), Global.wind.gusty(), "none", Global.wind.isGale(), Global.wind.getGaleTransitionTicks(), Global.wind.ghastly())));
    }

    public static void sendTornadoUpdatePacket(class_3218 world, TornadoEntity tornado) {
        final class_243 pos = tornado.method_19538();
        world.method_8503().method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new TornadoStatusPayload(true, tornado.method_5667(), pos.field_1352, pos.field_1351, pos.field_1350,
         tornado.getTornadoType(), tornado.getStrength(), tornado.getCloudY(), false, UUID.randomUUID(), tornado.isDemon())));
    }

    public static void sendTornadoRemovalPacket(class_3218 world, @Nullable TornadoEntity tornado) {
        final UUID id = tornado == null ? UUID.randomUUID() : tornado.method_5667();
        world.method_8503().method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new TornadoStatusPayload(false, UUID.randomUUID(), 0.0, 0.0, 0.0, (byte)0, 0.0F, 0, tornado == null, id, false)));
    }

    public static void sendTurbineSoundPacket(class_2338 pos, class_3222 player, boolean forceOff) {
        ServerPlayNetworking.send(player, new TurbineSoundPayload(pos, forceOff));
    }
    
    public static void sendItemWindVelocityPacket(class_3218 world, int id, double velX, double velZ) {
        world.method_18456().forEach(p -> ServerPlayNetworking.send(p, new ItemEntityVelocityPayload(id, velX, velZ)));
    }

    public static void sendDirectionalWindPayload(class_3218 world, TornadoEntity entity, float vol, float pitch, boolean tear) {
    	world.method_18456().forEach(p -> {
            final class_2338 pos = entity.method_24515().method_10086(TornadoEntity.getMidCalculation());
            if (Utils.distanceXYZ(p.method_24515(), pos) > 128) return;
    		if (entity.isSpout() && Utils.squaredDistanceXZ(p.method_24515(), entity.method_24515()) < 16) return;
    		ServerPlayNetworking.send(p, new TornadoDirectionalWindSoundPayload(entity.method_5628(), vol, pitch, tear, Utils.distanceXYZ(pos, p.method_24515()) < entity.getStats().soundDist));
    	});
    }
    
    public static void sendDebrisVelocityPacket(DebrisEntity ent, double x, double y, double z, List<class_1657> players) {
    	if (players == null) return;
    	players.forEach(p -> ServerPlayNetworking.send((class_3222)p, new DebrisVelocityPayload(ent.method_5628(), x, y, z)));
    }

    private static void saveWorldData(class_3218 world) {
        final File worldDir = world.method_8503().method_27050(class_5218.field_24188).toFile();
        final File dataFile = new File(worldDir, "wswdata_c.properties");
        if (!dataFile.exists()) {
            try {
                if (!dataFile.createNewFile()) {
                    System.err.println("ERROR: Could not create weather data for world!");
                    return;
                }
            } catch (IOException e) {
            	e.printStackTrace();
            	return;
            }
        }
        
        final Properties properties = new Properties();
        
        properties.setProperty("WARN", "DO NOT EDIT THIS FILE");
        
        properties.setProperty("wy", String.valueOf(Global.wind.isWindyDay()));
        properties.setProperty("wstr", String.valueOf(Global.wind.getWindStrength()));
        properties.setProperty("wa", String.valueOf(Global.wind.getWindAngle()));
        properties.setProperty("wd", String.valueOf(Global.wind.isStrengthDecreasing()));
        properties.setProperty("dsw", String.valueOf(Global.wind.getDaysSinceWindy()));
        properties.setProperty("wet", String.valueOf(Global.wind.getWindEndingTimer()));
        properties.setProperty("gle", String.valueOf(Global.wind.isGale()));
        properties.setProperty("dsag", String.valueOf(Global.wind.getDaysSinceGale()));
        properties.setProperty("gtly", String.valueOf(Global.wind.ghastly()));
        properties.setProperty("gstr", String.valueOf(Global.wind.getGaleStartTimer()));

        properties.setProperty("dg", String.valueOf(Global.weather.isDownpour()));
        properties.setProperty("dsd", String.valueOf(Global.weather.getDaysSinceDownpour()));
        properties.setProperty("dsr", String.valueOf(Global.weather.getDaysSinceRain()));
        properties.setProperty("cs", String.valueOf(Global.weather.isStorming()));
        properties.setProperty("dss", String.valueOf(Global.weather.getDaysSinceStorm()));
        properties.setProperty("sticks", String.valueOf(Global.weather.getStormTicks()));
        properties.setProperty("sth", String.valueOf(Global.weather.getStormThreshold()));
        properties.setProperty("stg", String.valueOf(Global.weather.getCurrentStageGoal()));
        properties.setProperty("sdy", String.valueOf(Global.weather.isStormDying()));
        properties.setProperty("stgt", String.valueOf(Global.weather.getStormStageGoalPercentageThreshold()));
        properties.setProperty("dumbiy", String.valueOf(Global.weather.isUsingDumbStormIntensity()));
        properties.setProperty("trtfs", String.valueOf(Global.weather.getTotalRainTimeForStorm()));
        properties.setProperty("ao", String.valueOf(Global.weather.isApexOnlyOn()));
        properties.setProperty("cyb", String.valueOf(Global.weather.isCursedStorm()));
        properties.setProperty("nstc", String.valueOf(Global.weather.getSkippedStorms()));
        for (int i = 0; i < Global.weather.getStormStageProfile().length; i++) {
            properties.setProperty("stormProfile" + i, String.valueOf(Global.weather.getStormStageProfile()[i]));
        }
        properties.setProperty("executor", Global.weather.getWeatherExecutor() == null ? "none" : Global.weather.getWeatherExecutor().toString().toUpperCase());

        if (!Global.weather.getRevivers().isEmpty()) {
            int i = 0;
            for (TornadoReviver reviver : Global.weather.getRevivers()) {
                if (reviver.isDying()) continue;
                properties.setProperty("reviver" + i + "x", String.valueOf(reviver.getPos().method_10263()));
                properties.setProperty("reviver" + i + "y", String.valueOf(reviver.getPos().method_10264()));
                properties.setProperty("reviver" + i + "z", String.valueOf(reviver.getPos().method_10260()));
                properties.setProperty("reviver" + i + "type", String.valueOf(reviver.getType()));
                properties.setProperty("reviver" + i + "scary", String.valueOf(reviver.isDemon()));
                properties.setProperty("reviver" + i + "altBound", String.valueOf(reviver.boundToAlt()));
                i++;
            }
        }

        int i = 0;
        for (class_1923 pos : Global.forcedTornadoChunks) {
            properties.setProperty("FCaX" + i, String.valueOf(pos.field_9181));
            properties.setProperty("FCaZ" + i, String.valueOf(pos.field_9180));
            i++;
        }

        properties.setProperty("gfcc", String.valueOf(Global.getGlobalForecastCooldown()));
        properties.setProperty("gfcb", String.valueOf(Global.getGlobalForecast()));
        properties.setProperty("ctst", String.valueOf(Global.getCustomTornadoSwitchType()));
        
        try (OutputStream output = new FileOutputStream(dataFile)) {
            properties.store(output, null);
        } catch (IOException e) {
        	e.printStackTrace();
        }
    }

    private static boolean loadWorldData(class_3218 world) {
        final File worldDir = world.method_8503().method_27050(class_5218.field_24188).toFile();
        final File dataFile = new File(worldDir, "wswdata_c.properties");
        if (!dataFile.exists()) return false;
        
        final Properties properties = new Properties();
        
        try (InputStream input = new FileInputStream(dataFile);) {
            properties.load(input);
            if (!properties.containsKey("WARN")) return false;

            final boolean windy = Boolean.parseBoolean(properties.getProperty("wy"));
            final float windStr = Float.parseFloat(properties.getProperty("wstr", "0.0"));
            final int windAngle = Integer.parseInt(properties.getProperty("wa", "0"));
            final boolean windDecreasing = Boolean.parseBoolean(properties.getProperty("wd"));
            final int daysSinceWindy = Integer.parseInt(properties.getProperty("dsw", "2"));
            final int windEndTimer = Integer.parseInt(properties.getProperty("wet", "0"));
            final boolean gale = Boolean.parseBoolean(properties.getProperty("gle"));
            final int daysSinceGale = Integer.parseInt(properties.getProperty("dsag", "1"));
            final boolean ghastly = Boolean.parseBoolean(properties.getProperty("gtly"));
            final int galeStartTimer = Integer.parseInt(properties.getProperty("gstr", "0"));
            Global.wind.updateWindData(windy, windStr, windDecreasing, windAngle, daysSinceWindy, windEndTimer, gale, daysSinceGale, ghastly, galeStartTimer);

            final boolean downpour = Boolean.parseBoolean(properties.getProperty("dg"));
            final int daysSinceDownpour = Integer.parseInt(properties.getProperty("dsd", "2"));
            final int daysSinceRain = Integer.parseInt(properties.getProperty("dsr", "2"));
            Global.weather.updateDownpourData(downpour, daysSinceDownpour, daysSinceRain);

            final boolean currentStorm = Boolean.parseBoolean(properties.getProperty("cs"));
            final int fullDaysSinceStorm = Integer.parseInt(properties.getProperty("dss", "2"));
            final int stormTicks = Integer.parseInt(properties.getProperty("sticks", "0"));
            final String executorString = properties.getProperty("executor");
            final WeatherExecutor.WeatherToExecute executor = (executorString.equals("RAIN") || executorString.equals("THUNDER")) ? WeatherExecutor.WeatherToExecute.valueOf(executorString) : null;
            final int threshold = Integer.parseInt(properties.getProperty("sth", "15600"));
            final byte stageGoal = Byte.parseByte(properties.getProperty("stg", "0"));
            final boolean stormDying = Boolean.parseBoolean(properties.getProperty("sdy"));
            final boolean dumbIntensity = Boolean.parseBoolean(properties.getProperty("dumbiy"));
            final int totalRainTimeForStorm = Integer.parseInt(properties.getProperty("trtfs", String.valueOf(Global.weather.getCurrentRainTime())));
            final double stageGoalThreshold = Double.parseDouble(properties.getProperty("stgt", "20"));
            final boolean apexOnly = Boolean.parseBoolean(properties.getProperty("ao"));
            final boolean cursed = Boolean.parseBoolean(properties.getProperty("cyb"));
            final int skipped = Integer.parseInt(properties.getProperty("nstc"));
            
            short[] profile = new short[Global.weather.getStormStageProfile().length];
            
            for (int i = 0; i < Global.weather.getStormStageProfile().length; i++) {
                final short s = Short.parseShort(properties.getProperty("stormProfile" + i, "-1"));
                if (s > -1) profile[i] = s;
                else {
                	profile = null;
                	break;
                }
            }

            for (int i = 0; i < ModConfig.getMaxTornadoes() + 1; i++) {
                final int x = Integer.parseInt(properties.getProperty("reviver" + i + "x", String.valueOf(Utils.effectivelyNull.method_10263())));
                final int y = Integer.parseInt(properties.getProperty("reviver" + i + "y", String.valueOf(Utils.effectivelyNull.method_10264())));
                final int z = Integer.parseInt(properties.getProperty("reviver" + i + "z", String.valueOf(Utils.effectivelyNull.method_10260())));
                final class_2338 pos = BP.of(x, y, z);
                if (!pos.equals(Utils.effectivelyNull)) {
                    final byte type = Byte.parseByte(properties.getProperty("reviver" + i + "type"));
                    final boolean demon = Boolean.parseBoolean(properties.getProperty("reviver" + i + "scary"));
                    final boolean altBound = Boolean.parseBoolean(properties.getProperty("reviver" + i + "altBound"));
                    Global.weather.addTornadoReviver(new TornadoReviver(world, pos, type, demon).binded(altBound));
                }
            }

            Global.weather.updateStormData(currentStorm, fullDaysSinceStorm, stormTicks, executor, profile, threshold, stageGoal, stormDying, totalRainTimeForStorm, stageGoalThreshold, dumbIntensity, apexOnly, cursed, skipped);

            for (int i = 0; i < 10000; i++) {
                final String xval = properties.getProperty("FCaX" + i, "NONE");
                final String zval = properties.getProperty("FCaZ" + i, "NONE");
                if (xval.equals("NONE") || zval.equals("NONE")) break;
                final int cx = Integer.parseInt(xval);
                final int cz = Integer.parseInt(zval);
                final class_1923 pos = new class_1923(cx, cz);
                Global.forcedTornadoChunks.add(pos);
                world.method_17988(pos.field_9181, pos.field_9180, false);
            }

            if (ModConfig.getForceChunkRemovalOnWorldLoad()) {
                final LongSet longSet = world.method_17984();
                longSet.forEach(c -> world.method_17988(class_1923.method_8325(c), class_1923.method_8332(c), false));
            }

            final int globalForecastCooldown = Integer.parseInt(properties.getProperty("gfcc", "0"));
            final byte globalForecast = Byte.parseByte(properties.getProperty("gfcb", "-1"));
            final byte switchTypeCustomTornado = Byte.parseByte(properties.getProperty("ctst", "0"));
            
            Global.setGlobalForecastCooldown(globalForecastCooldown);
            Global.setGlobalForecast(globalForecast);
            Global.setCustomTornadoSwitchType(switchTypeCustomTornado);
        } catch (IOException e) {
        	e.printStackTrace();
        }
        
        return true;
    }

    private static void registerCustomTornadoRecievers() {
        ServerPlayNetworking.registerGlobalReceiver(CustomTornadoAIPayload.ID, (packet, context) -> {
        	if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_64475(2)) return;
            final boolean spawn = packet.spawn();
            
            if (spawn) {
            	final class_3222 player = context.player();
            	class_2338 pos = player.method_24515().method_10079(player.method_5755(), 30);
            	TornadoEntity ent = new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGEX.getByte()), player.method_37908());
            	Global.forceChunksForTornadoSpawn(player.method_51469(), ent, new class_1923(pos));
            	ent.method_5725(pos, 0, 0);
            	player.method_37908().method_8649(ent);
            	return;
            }
            
            final short speed = packet.speed();
            final byte pullType = packet.pullType();
            final byte ripType = packet.ripType();
            final float dResistance = packet.dispellerResistance();
            final short time = packet.time();
            final byte override = packet.destructionOverride();
            final boolean chase = packet.chase();
            
            CustomTornadoConfig.setChasePlayers(chase);
            CustomTornadoConfig.setDestructionLvlOverride(override);
            CustomTornadoConfig.setSpeed(speed);
            CustomTornadoConfig.setTime(time);
            CustomTornadoConfig.setPullType(pullType);
            CustomTornadoConfig.setRipType(ripType);
            CustomTornadoConfig.setDispellerResistance(dResistance);
            
            updateCustomTornadoSettings = 1;
        });
        
        ServerPlayNetworking.registerGlobalReceiver(CustomTornadoShapePayload.ID, (packet, context) -> { 
        	if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_64475(2)) return;
            final short width = packet.funnelWidth();
            final byte particleRadius = packet.particleRadius();
            final byte pointedness = packet.pointedness();
            final float tightening = packet.tightening();
            final float scaling = packet.scaling();
                
            CustomTornadoConfig.setScaling(scaling);
            CustomTornadoConfig.setFunnelWidth(width);
            CustomTornadoConfig.setParticleRadiusLvl(particleRadius);
            CustomTornadoConfig.setFunnelPointedness(pointedness);
            CustomTornadoConfig.setFunnelTightening(tightening);
            
            updateCustomTornadoSettings = 2;
        });
        
        ServerPlayNetworking.registerGlobalReceiver(CustomTornadoExtrasPayload.ID, (packet, context) -> { 
        	if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_64475(2)) return;
            final byte extraParticleDist = packet.particleDistance();
            final short extraParticleInterval = packet.particleInterval();
            final boolean cloudColor = packet.cloudColor();
            final boolean colorOverride = packet.color();
            final Vector3f colors = packet.colors();
            final boolean spawnClouds = packet.clouds();
            final boolean surroundingColor = packet.getColorsAround();
            final int soundDist = packet.soundDist();
            final byte soundType = packet.passiveSound();

            CustomTornadoConfig.setPassiveeSoundType(soundType);
            CustomTornadoConfig.setSoundDist(soundDist);
            CustomTornadoConfig.setTakeSurroundingColor(surroundingColor);
            CustomTornadoConfig.setExtraParticleDistance(extraParticleDist);
            CustomTornadoConfig.setExtraParticleInterval(extraParticleInterval);
            CustomTornadoConfig.setCloudColorOverride(cloudColor);
            CustomTornadoConfig.setColorOverride(colorOverride);
            CustomTornadoConfig.setCreateClouds(spawnClouds);

            CustomTornadoConfig.setRed(colors.x);
            CustomTornadoConfig.setGreen(colors.y);
            CustomTornadoConfig.setBlue(colors.z);
            
            updateCustomTornadoSettings = 3;
        });
        
        ServerPlayNetworking.registerGlobalReceiver(CustomTornadoParticlesPayload.ID, (packet, context) -> {       
        	if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_64475(2)) return;	
            final float baseInc = packet.baseInc();
            final byte particleCount = packet.particleCount();
            final float bottomInc = packet.bottomInc();
            final float midInc = packet.midInc();
            final float topInc = packet.topInc();

            CustomTornadoConfig.setBaseParticleSizeIncrease(baseInc);
            CustomTornadoConfig.setParticleCount(particleCount);
            CustomTornadoConfig.setBottomParticleSizeIncrease(bottomInc);
            CustomTornadoConfig.setMidParticleSizeIncrease(midInc);
            CustomTornadoConfig.setTopParticleSizeIncrease(topInc);
            
            updateCustomTornadoSettings = 4;
        });
        
        ServerPlayNetworking.registerGlobalReceiver(CustomTornadoSpawningPayload.ID, (packet, context) -> {       
        	if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_64475(2)) return;	
            final byte weatherEventType = packet.weatherEventType();
            final byte biomeLockType = packet.biomeLock();
            final float spawnPercent = packet.spawnPercent();
            final byte switchType = packet.switchType();
            
            Global.setCustomTornadoSwitchType(switchType);
            
            CustomTornadoConfig.setWeatherEventType(weatherEventType);
            CustomTornadoConfig.setBiomeLockType(biomeLockType);
            CustomTornadoConfig.setSpawnPercent(spawnPercent);

            updateCustomTornadoSettings = 5;
        });
    }
    
    public static void sendCustomTornadoAIPayloadBackToClient(MinecraftServer server) {
        server.method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new CustomTornadoAIPayload(CustomTornadoConfig.getSpeed(), CustomTornadoConfig.getRipType(true), 
         CustomTornadoConfig.getTime(), CustomTornadoConfig.getPullType(true), 
         CustomTornadoConfig.getDispellerResistance(), CustomTornadoConfig.getDestructionLvlOverride(), 
         CustomTornadoConfig.getChasePlayers(), false)));
    }
    
    public static void sendCustomTornadoExtrasPayloadBackToClient(MinecraftServer server) {
        server.method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new CustomTornadoExtrasPayload(CustomTornadoConfig.getExtraParticleInterval(),
         CustomTornadoConfig.getExtraParticleDistance(), CustomTornadoConfig.getCreateClouds(), 
         CustomTornadoConfig.getColorOverride(), CustomTornadoConfig.getCloudColorOverride(), 
         CustomTornadoConfig.getColors(), CustomTornadoConfig.getTakeSurroundingColor(), 
         CustomTornadoConfig.getSoundDist(), CustomTornadoConfig.getPassiveSoundType())));
    }
    
    public static void sendCustomTornadoParticlesPayloadBackToClient(MinecraftServer server) {
        server.method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new CustomTornadoParticlesPayload(CustomTornadoConfig.getParticleCount(), 
         CustomTornadoConfig.getBaseParticleSizeIncrease(), CustomTornadoConfig.getBottomParticleSizeIncrease(), 
         CustomTornadoConfig.getMidParticleSizeIncrease(), CustomTornadoConfig.getTopParticleSizeIncrease())));
    }
    
    public static void sendCustomTornadoShapePayloadBackToClient(MinecraftServer server) {
        server.method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new CustomTornadoShapePayload(CustomTornadoConfig.getParticleRadiusLvl(), 
         CustomTornadoConfig.getFunnelWidth(), CustomTornadoConfig.getFunnelPointedness(), 
         CustomTornadoConfig.getFunnelTightening(), CustomTornadoConfig.getScaling())));
    }
    
    public static void sendCustomTornadoSpawningPayloadBackToClient(MinecraftServer server) {
        server.method_3760().method_14571().forEach(p -> 
         ServerPlayNetworking.send(p, new CustomTornadoSpawningPayload(CustomTornadoConfig.getWeatherEventType(), 
         CustomTornadoConfig.getSpawnPercent(), CustomTornadoConfig.getBiomeLockType(), 
         Global.getCustomTornadoSwitchType())));
    }
    
    public static void sendCustomTornadoSwitchPacket(class_3218 world) {
        world.method_18456().forEach(p -> ServerPlayNetworking.send(p, new CustomTornadoSwitchPayload(CustomTornadoConfig.USING_ALT)));
    }
    
    public static boolean switchControl(class_3218 world) {
    	final boolean changed = prevCustomTornadoSwitchType != Global.getCustomTornadoSwitchType();
    	prevCustomTornadoSwitchType = Global.getCustomTornadoSwitchType();
    	
    	switch(Global.getCustomTornadoSwitchType()) {
    	case 1:
			if (!CustomTornadoConfig.USING_ALT) {
    			CustomTornadoConfig.USING_ALT = true;
    			sendCustomTornadoSwitchPacket(world);
    			return true;
			}
    		break;
    	case 2:
    		boolean alt = false;
    		final byte event = CustomTornadoConfig.getWeatherEventForAlt(world);
    		if (event < 0) break;
    		
    		switch(event) {
    		case 1:
    			if (world.method_8419() && !world.method_8546() && !Global.weather.isDownpour()) alt = true;
    			break;
    		case 2:
    			if (Global.weather.isDownpour() && !world.method_8546()) alt = true;
    			break;
    		case 3:
    			if (Global.weather.isStormStage2() && !Global.weather.isStormStage2Severe()) alt = true;
    			break;
    		case 4:
    			if (Global.weather.isStormStage2Severe()) alt = true;
    			break;
    		case 5:
    			if (Global.weather.isStormStage3()) alt = true;
    			break;
    		case 6:
    			if (Global.weather.isStormStage4()) alt = true;
    			break;
    		case 7:
    			if (Global.weather.isStormStage5()) alt = true;
    			break;
    		default:
    			if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) alt = true;
    			break;
    		}
    		
    		if (forcePeriodicUpdate > 1) alt = forcePeriodicUpdate == 2;
    		
    		if (CustomTornadoConfig.USING_ALT != alt) {
    			// don't switch while a custom tornado bound to the other config is still alive
    			boolean allowAuto = true;
    			if (alt) {
    				if (Global.activeTornadoes.stream().anyMatch(p -> {
    					if (p.getTornadoType() != 5) return false;
    					return (!p.boundToAlt() && !Global.weather.isStormStage5());
    				})) allowAuto = false;
    			}
    			else {
    				if (Global.activeTornadoes.stream().anyMatch(p -> {
    					if (p.getTornadoType() != 5) return false;
    					return (p.boundToAlt() && !Global.weather.isStormStage5());
    				})) allowAuto = false;
    			}
    			
    			if (allowAuto) {	
	    			CustomTornadoConfig.USING_ALT = alt;
	    			sendCustomTornadoSwitchPacket(world);
	    			return true;
    			}
    		}
    		break;
    	default:
    		if (CustomTornadoConfig.USING_ALT) {
        		CustomTornadoConfig.USING_ALT = false;
    			sendCustomTornadoSwitchPacket(world);
        		return true;
    		}
    	}

    	sendCustomTornadoSwitchPacket(world);
    	return changed;
    }
    
	public static void forceBigUpdate() {
		forcePeriodicUpdate = 1;
	}
	
	public static void forceBigUpdateWithCustomTornado(boolean alt) {
		forcePeriodicUpdate = (byte)(alt ? 2 : 3);
	}
	
	public static boolean awaitingBigUpdate() {
		return forcePeriodicUpdate > 0;
	}
}
