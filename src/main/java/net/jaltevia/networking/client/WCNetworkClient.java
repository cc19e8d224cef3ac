/*
 * Connects the client to the mod's server-side weather system through networking.
 * setupClientNetworking registers a disconnect reset, global payload receivers and an end-of-tick
 * handler, and the send helpers push settings and requests back to the server. The receivers write
 * incoming wind, storm, tornado and custom-tornado state into static fields of ClientGlobal and
 * ClientCustomTornadoConfig. The tick handler then reads those fields to spawn gust particles,
 * open debug screens and report player input for the nearest tornado. setupClientNetworking must
 * run before these payloads can be handled, and it calls registerCustomTornadoRecievers itself.
 */
package net.jaltevia.networking.client;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1106;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.jaltevia.WeatherClassic;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Wind;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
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
import net.jaltevia.registry.WCParticles;
import net.jaltevia.sound.TurbineSoundInstance;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;
import net.jaltevia.wind_core.ClientWindCoreParticleSource;

import org.joml.Vector3f;

/**
 * Holds only static members and is marked with Fabric's client-only environment annotation.
 */
@Environment(EnvType.CLIENT)
public class WCNetworkClient {

    /**
     * Registers the handlers once with Fabric's static event and networking registries; the
     * handlers share state only through ClientGlobal and ClientCustomTornadoConfig.
     */
    public static void setupClientNetworking()
    {
        // Clearing on disconnect keeps tornadoes and weather flags from the last server out of the
        // next world.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            resetWeatherOnClient();
        });

        ClientPlayNetworking.registerGlobalReceiver(TornadoStatusPayload.ID, (packet, context) -> {
            // Removal uses removedId, while creation and updates use id. killAll clears every
            // source whatever removedId holds.
            if (!packet.living())
            {
                boolean killAll = packet.killAll();
                UUID id = packet.removedId();
                if (!killAll)
                {
                    // A null removedId without killAll removes nothing.
                    if (id != null && ClientGlobal.activeTornadoSources.containsKey(id))
                    {
                        ClientGlobal.activeTornadoSources.remove(id);
                    }
                }
                else
                {
                    ClientGlobal.activeTornadoSources.clear();
                }
            }
            else
            {
                // A living packet carries the full description of one tornado; height becomes the
                // source's cloud Y.
                UUID id = packet.id();
                double x = packet.x();
                double y = packet.y();
                double z = packet.z();
                class_243 vec = new class_243(x, y, z);
                byte type = packet.type();
                float strength = packet.strength();
                int cloudY = packet.height();
                boolean demon = packet.demon();
                // A new ClientTornadoParticleSource is built for every update rather than changing
                // the old one, so nothing the previous object held is carried over. Both put and
                // replace leave exactly one entry for the id.
                if (!ClientGlobal.activeTornadoSources.containsKey(id))
                {
                    ClientGlobal.activeTornadoSources.put(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                }
                else
                {
                    ClientGlobal.activeTornadoSources.replace(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                }
            }
        });

        // One payload type carries two messages: world() false means a one-off sound, and world()
        // true means a world wind-state update.
        ClientPlayNetworking.registerGlobalReceiver(WindStatusPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            if (!packet.world())
            {
                // The sound branch needs the player in field_1724 to fall back on, so the packet
                // is dropped without one.
                if (client.field_1724 == null)
                {
                    return;
                }
                class_5819 random = class_5819.method_43047();
                float vol = packet.vol();
                float pitch = packet.pitch();
                String info = packet.soundData();
                // soundData is a name and an entity id joined by a colon; for example "x:42" gives
                // sound name "x" and entity 42. Input with no colon throws at parts[1], and a
                // non-numeric id throws from parseInt.
                String[] parts = info.split(":");
                String soundName = parts[0];
                int id = Integer.parseInt(parts[1]);
                class_1297 entity = client.field_1687.method_8469(id);
                StormSoundInfo ssi = StormSoundInfo.getExisting(soundName);
                // With wind sounds turned off in ModConfig, only sounds whose name contains
                // neither "blow" nor "dark" still play. With them on, every sound plays.
                if (ModConfig.getPlayWindSounds() || !(ssi.getName().contains("blow") || ssi.getName().contains("dark")))
                {    
                    // If the id matches no entity, the sound is attached to the player instead of
                    // the entity.
                    class_1113 instance = new class_1106(ssi.getSoundEvent(), class_3419.field_15252, vol, pitch, entity != null ? entity : client.field_1724, random.method_43055());
                    // The instance is passed to method_4873 only when method_4877 returns false
                    // for it.
                    if (!context.client().method_1483().method_4877(instance))
                    { 
                        context.client().method_1483().method_4873(instance);
                    }
                }
            }
            else
            {
                //World Vars
                float angle = packet.angle();
                // These values are copied straight into ClientGlobal, and the tick handler below
                // reads gusty and gale from there to decide gust spawning.
                float strength = packet.strength();
                boolean windy = packet.windy();
                boolean gusty = packet.gusty();
                boolean gale = packet.gale();
                short galeTicks = packet.galeTicks();
                boolean ghastly = packet.ghastly();
                ClientGlobal.windAngle = angle;
                ClientGlobal.windStrength = strength;
                ClientGlobal.windy = windy;
                ClientGlobal.gusty = gusty;
                ClientGlobal.gale = gale;
                ClientGlobal.galeTransitionTicks = galeTicks;
                ClientGlobal.ghastlyGale = ghastly;
            }
        });
        
        // Storm stage and the downpour and severe flags are overwritten wholesale on each packet.
        // resetWeatherOnClient does not clear stormStage, so it keeps its last value until the
        // next packet.
        ClientPlayNetworking.registerGlobalReceiver(WeatherStatusPayload.ID, (packet, context) -> {
            boolean downpour = packet.downpour();
            boolean severe = packet.severeStorm();
            short stormTransitionTicks = packet.stormTransitionTicks();
            short downpourTransitionTicks = packet.downpourTransitionTicks();
            byte stormStage = packet.stormStage();
            ClientGlobal.stormStage = stormStage;
            ClientGlobal.downpour = downpour;
            ClientGlobal.severeStorm = severe;
            ClientGlobal.severeStormTransitionTicks = stormTransitionTicks;
            ClientGlobal.downpourTransitionTicks = downpourTransitionTicks;
        });

        // The storm time is stored in ClientGlobal.rainTime. resetWeatherOnClient clears none of
        // these three fields.
        ClientPlayNetworking.registerGlobalReceiver(StormIntensityPayload.ID, (packet, context) -> {
            boolean dying = packet.stormDying();
            float intensity = packet.stormIntensity();
            int time = packet.stormTime();
            ClientGlobal.stormDying = dying;
            ClientGlobal.stormIntensity = intensity;
            ClientGlobal.rainTime = time;
        });
        
        // Runs the same living and removal handling as the TornadoStatusPayload receiver above.
        ClientPlayNetworking.registerGlobalReceiver(TornadoStatusPayload.ID, (packet, context) -> {
            if (!packet.living())
            {
                boolean killAll = packet.killAll();
                UUID id = packet.removedId();
                if (!killAll)
                {
                    if (id != null && ClientGlobal.activeTornadoSources.containsKey(id))
                    {
                        ClientGlobal.activeTornadoSources.remove(id);
                    }
                }
                else
                {
                    ClientGlobal.activeTornadoSources.clear();
                }
            }
            else
            {
                UUID id = packet.id();
                double x = packet.x();
                double y = packet.y();
                double z = packet.z();
                class_243 vec = new class_243(x, y, z);
                byte type = packet.type();
                float strength = packet.strength();
                int cloudY = packet.height();
                boolean demon = packet.demon();
                if (!ClientGlobal.activeTornadoSources.containsKey(id))
                {
                    ClientGlobal.activeTornadoSources.put(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                }
                else
                {
                    ClientGlobal.activeTornadoSources.replace(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                }
            }
        });

        // Plays a directional tornado sound from an entity. tear selects TORNADO_TEAR_DIRECTIONAL
        // over TORNADO_WIND_DIRECTIONAL.
        ClientPlayNetworking.registerGlobalReceiver(TornadoDirectionalWindSoundPayload.ID, (packet, context) -> {
            boolean tear = packet.tear();
            float vol = packet.vol();
            float pitch = packet.pitch();
            int id = packet.id();
            class_310 client = context.client();
            boolean tooClose = packet.tooClose();
            // A tear sound is skipped entirely when tooClose is set. A plain wind sound still
            // plays but at half volume, so vol 0.8 becomes 0.4.
            if (tooClose && tear)
            {
                return;
            }
            // If the client world has no entity with this id, the packet is dropped.
            class_1297 ent = client.field_1687.method_8469(id);
            if (ent == null)
            {
                return;
            }
            client.field_1687.method_55116(ent, tear ? WeatherClassic.TORNADO_TEAR_DIRECTIONAL : WeatherClassic.TORNADO_WIND_DIRECTIONAL, class_3419.field_15252, tooClose ? vol/2 : vol, pitch);
        });

        // Each packet builds a new TurbineSoundInstance for pos. off() chooses between passing it
        // to method_4870 and the conditional play path below.
        ClientPlayNetworking.registerGlobalReceiver(TurbineSoundPayload.ID, (packet, context) -> {
            class_2338 pos = packet.pos();
            TurbineSoundInstance instance = new TurbineSoundInstance(pos);
            boolean forceOff = packet.off();
            if (forceOff)
            {
                context.client().method_1483().method_4870(instance);
            }
            else
            {
                if (!context.client().method_1483().method_4877(instance))
                { 
                    context.client().method_1483().method_4873(instance);
                }
            }
        });

        // Only X and Z come from the packet, and the Y argument is fixed at 0. The debris receiver
        // below forwards all three components. Unknown ids are ignored.
        ClientPlayNetworking.registerGlobalReceiver(ItemEntityVelocityPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            class_1297 ent = client.field_1687.method_8469(packet.id());
            if (ent != null)
            {
                ent.method_5762(packet.velX(), 0, packet.velZ());
            }
        });

        // info also serves as a removal flag. Any negative value removes the player's wind core
        // source, and zero or above creates or rebuilds it with info passed through.
        ClientPlayNetworking.registerGlobalReceiver(WindCorePayload.ID, (packet, context) -> {
            UUID id = packet.playerID();
            class_243 pos = packet.pos();
            byte info = packet.info();
            if (info < 0)
            {
                ClientGlobal.activePlayerTornadoSources.remove(id);
                return;
            }
            // As with tornado sources, an update replaces the whole ClientWindCoreParticleSource
            // for this player id.
            if (!ClientGlobal.activePlayerTornadoSources.containsKey(id))
            {
                ClientGlobal.activePlayerTornadoSources.put(id, new ClientWindCoreParticleSource(id, pos, info));
            }
            else
            {
                ClientGlobal.activePlayerTornadoSources.replace(id, new ClientWindCoreParticleSource(id, pos, info));
            }
        });

        // Forwards all three velocity components to method_18800 when the entity is known, and
        // otherwise ignores the packet.
        ClientPlayNetworking.registerGlobalReceiver(DebrisVelocityPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            class_1297 ent = client.field_1687.method_8469(packet.id());
            if (ent != null)
            {
                ent.method_18800(packet.velX(), packet.velY(), packet.velZ());
            }
        });

        // Runs after each client tick and handles the world key, the debug keybinds, gust
        // particles, the periodic outdoor check and tornado input reporting, in that order.
        // Several early returns mean later steps run only when earlier gates pass.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // None of the later steps can run without both a world and a player.
            if (client.field_1687 == null || client.field_1724 == null)
            {
                return;
            }
            class_638 world = client.field_1687;
            // The stored world key is refreshed only on ticks that are multiples of 20. Readers of
            // CURRENT_WORLD_KEY can therefore lag a dimension change by up to 19 ticks.
            if ((world.method_8510() % 20) == 0 && world.method_27983() != ClientGlobal.CURRENT_WORLD_KEY)
            {
                ClientGlobal.CURRENT_WORLD_KEY = world.method_27983();
            }
            // The debug screens open only with debug enabled and only in the
            // class_1937.field_25179 dimension.
            if (ModConfig.getDebug() && client.field_1687.method_27983() == class_1937.field_25179)
            {
                // The loop drains every queued press of either binding. A defaultDebugPage of zero
                // or more opens the custom tornado screen, and continue skips the debug-menu open
                // for that press.
                while (WeatherClassicClient.DEBUG_MENU_BINDING.method_1436() || WeatherClassicClient.DEBUG_MENU_BINDING_ALT.method_1436())
                {
                    if (WeatherClassicClient.defaultDebugPage >= 0)
                    {
                        client.method_1507(WeatherClassicClient.CUSTOM_TORNADO_SCREEN);
                        continue;
                    }
                    client.method_1507(WeatherClassicClient.DEBUG_MENU_SCREEN);
                }
            }
            // When method_1493 returns true, gusts, the outdoor check and tornado reporting are
            // all skipped for this tick.
            if (client.method_1493())
            {
                return;
            }
            // Gusts are tried every 20 ticks during a gale (60%) and every 40 otherwise (20%). They
            // spawn only in that dimension and only while the last outdoor check passed.
            if (ClientGlobal.gusty && (world.method_8510() % (ClientGlobal.gale ? 20 : 40)) == 0 && client.field_1687.method_27983() == class_1937.field_25179
                    && ClientGlobal.clientOutdoors && world.method_8409().method_43048(100) < (ClientGlobal.gale ? 60 : 20))
            {
                // A gale spawns 10 particles per burst, and other gusty weather spawns 5.
                for (int windCount = 0; windCount < (ClientGlobal.gale ? 10 : 5); windCount++)
                {
                    // Each horizontal offset is 5 plus the draw from method_43048(15), then gets a
                    // random sign and is shifted to the player's coordinate. For example, a draw
                    // of 3 with a flip puts X 8 blocks below the player's X.
                    double tryX = 5 + world.field_9229.method_43048(15);
                    double tryZ = 5 + world.field_9229.method_43048(15);
                    tryX *= world.field_9229.method_43056() ? -1 : 1;
                    tryZ *= world.field_9229.method_43056() ? -1 : 1;
                    tryX += client.field_1724.method_23317();
                    tryZ += client.field_1724.method_23321();
                    // The vertical offset is an integer draw times a float draw plus 0.5. It is
                    // flipped downward when a second float draw is below 0.25, then added to the
                    // player's Y. For example, 4 times 0.5 plus 0.5 gives 2.5 blocks above or
                    // below.
                    double tryY = (world.field_9229.method_43048(10) * world.field_9229.method_43057()) + 0.5D;
                    tryY *= (world.field_9229.method_43057() < 0.25D ? -1 : 1);
                    tryY += client.field_1724.method_23318();
                    
                    // Wind particles are spawned with zero velocity.
                    world.method_8406(WCParticles.WIND_PARTICLE, tryX, tryY, tryZ, 0, 0, 0);
                }
            }
            // Every 200 ticks the player wind core map is emptied, so a wind core stays in the map
            // only while the server keeps resending it. clientOutdoors is also recomputed here,
            // and gust spawning uses that cached value until the next check.
            if ((world.method_8510() % 200) == 0)
            {
                ClientGlobal.activePlayerTornadoSources.clear();
                ClientGlobal.clientOutdoors = Wind.isOutsideInWindAreaClient(client.field_1724.method_33571(), world, true);
            }
            // Tornado reporting needs at least one tracked tornado and a player that
            // Utils.inInvalidMode does not reject.
            if (ClientGlobal.activeTornadoSources.isEmpty() || Utils.inInvalidMode(client.field_1724))
            {
                return;
            }
            // Only the nearest tracked tornado is considered, so with two tornadoes in range the
            // player reports to just one of them.
            TornadoParticleSource closest = ClientGlobal.getClosestTornado(client.field_1724.method_33571());
            byte typeForSound = closest.getTornadoType();
            // Custom tornadoes take their sound range from the configured pull type
            if (typeForSound >= 5)
            {
                typeForSound = ClientCustomTornadoConfig.getPullType(false);
            }
            if (closest != null)
            {
                // While the player is inside the sound range for that type, a
                // PlayerVelocityPayload is sent every tick. It carries the player's UUID, the two
                // input components field_1343 and field_1342, and the tornado's UUID.
                if (Utils.withinTornadoSoundRange(client.field_1724.method_33571(), closest.getEmitter(), typeForSound))
                {
                    ClientPlayNetworking.send(new PlayerVelocityPayload(client.field_1724.method_5667(), (client.field_1724.field_3913.method_3128().field_1343), client.field_1724.field_3913.method_3128().field_1342, closest.getUuid()));
                }
            }
        });

        registerCustomTornadoRecievers();
    }

    /**
     * The payload constructor takes the range before the position.
     */
    public static void sendTurbineStatePayload(class_2338 pos, byte range)
    {
        ClientPlayNetworking.send(new TurbineStatePayload(range, pos));
    }

    /**
     * Needs a player in field_1724, because the sender's UUID is read from it.
     */
    public static void sendDebugMenuPayload(byte info, class_310 client)
    {
        ClientPlayNetworking.send(new DebugMenuPayload(info, client.field_1724.method_5667()));
    }

    /**
     * Builds the AI payload from the current ClientCustomTornadoConfig, passing true to the rip
     * and pull getters and as the final argument. sendCustomTornadoAIPayload passes false in that
     * final slot.
     */
    public static void sendCustomTornadoSpawnPayload()
    {
        ClientPlayNetworking.send(new CustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), ClientCustomTornadoConfig.getRipType(true), ClientCustomTornadoConfig.getTime(), 
        ClientCustomTornadoConfig.getPullType(true), ClientCustomTornadoConfig.getScaling(), ClientCustomTornadoConfig.getDestructionLvlOverride(), 
        ClientCustomTornadoConfig.getChasePlayers(), true));
    }

    /**
     * Sends caller-supplied AI values with the final flag set to false.
     */
    public static void sendCustomTornadoAIPayload(short speed, byte ripType, short time, byte pullType, float resistance, byte override, boolean chase)
    {
        ClientPlayNetworking.send(new CustomTornadoAIPayload(speed, ripType, time, pullType, resistance, override, chase, false));
    }

    /**
     * colors carries red, green and blue in x, y and z, and the extras receiver below unpacks it
     * the same way.
     */
    public static void sendCustomTornadoExtrasPayload(short particleInterval, byte particleDistance, boolean clouds, boolean color, boolean cloudColor, Vector3f colors, boolean takeColor, int sound, byte passiveSound)
    {
        ClientPlayNetworking.send(new CustomTornadoExtrasPayload(particleInterval, particleDistance, clouds, color, cloudColor, colors, takeColor, sound, passiveSound));
    }

    /**
     * Forwards the particle count and the base, bottom, mid and top size increases in constructor
     * order.
     */
    public static void sendCustomTornadoParticlesPayload(byte particleCount, float baseInc, float bottomInc, float midInc, float topInc)
    {
        ClientPlayNetworking.send(new CustomTornadoParticlesPayload(particleCount, baseInc, bottomInc, midInc, topInc));
    }

    /**
     * Forwards the funnel shape values in the payload's constructor order, which differs from the
     * order the shape receiver applies them.
     */
    public static void sendCustomTornadoShapePayload(byte particleRadius, short funnelWidth, byte pointedness, float tightening, float scaling)
    {
        ClientPlayNetworking.send(new CustomTornadoShapePayload(particleRadius, funnelWidth, pointedness, tightening, scaling));
    }

    /**
     * Forwards the spawning settings. On the way back, switchType is stored in ClientGlobal
     * instead of the config.
     */
    public static void sendCustomTornadoSpawningPayload(byte weatherEvent, float spawningPercent, byte biomeLock, byte switchType)
    {
        ClientPlayNetworking.send(new CustomTornadoSpawningPayload(weatherEvent, spawningPercent, biomeLock, switchType));
    }

    /**
     * Clears the tornado and wind core sources and resets the wind and storm flags and counters to
     * false or zero. Other fields keep their last values, including stormStage, gale,
     * galeTransitionTicks, ghastlyGale, stormIntensity, rainTime and the custom tornado config.
     */
    private static void resetWeatherOnClient()
    {
        ClientGlobal.activeTornadoSources.clear();
        ClientGlobal.gusty = false;
        ClientGlobal.windy = false;
        ClientGlobal.windAngle = 0;
        ClientGlobal.windStrength = 0;
        ClientGlobal.downpour = false;
        ClientGlobal.severeStorm = false;
        ClientGlobal.severeStormTransitionTicks = 0;
        ClientGlobal.downpourTransitionTicks = 0;
        ClientGlobal.activePlayerTornadoSources.clear();
    }
    
    /**
     * Registers receivers that copy custom tornado settings from the server into
     * ClientCustomTornadoConfig, one payload for each settings group. Each handler only sets the
     * fields carried by its own packet.
     */
    private static void registerCustomTornadoRecievers()
    {
        // Only the settings fields are applied; the AI payload's final flag is not read here.
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoAIPayload.ID, (packet, context) -> {
            short speed = packet.speed();
            byte pullType = packet.pullType();
            byte ripType = packet.ripType();
            float dResistance = packet.dispellerResistance();
            short time = packet.time();
            byte override = packet.destructionOverride();
            boolean chase = packet.chase();
            ClientCustomTornadoConfig.setChasePlayers(chase);
            ClientCustomTornadoConfig.setDestructionLvlOverride(override);
            ClientCustomTornadoConfig.setSpeed(speed);
            ClientCustomTornadoConfig.setTime(time);
            ClientCustomTornadoConfig.setPullType(pullType);
            ClientCustomTornadoConfig.setRipType(ripType);
            ClientCustomTornadoConfig.setDispellerResistance(dResistance);
        });

        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoShapePayload.ID, (packet, context) -> {
            short width = packet.funnelWidth();
            byte particleRadius = packet.particleRadius();
            byte pointedness = packet.pointedness();
            float tightening = packet.tightening();
            float scaling = packet.scaling();
            ClientCustomTornadoConfig.setScaling(scaling);
            ClientCustomTornadoConfig.setFunnelWidth(width);
            ClientCustomTornadoConfig.setParticleRadiusLvl(particleRadius);
            ClientCustomTornadoConfig.setFunnelPointedness(pointedness);
            ClientCustomTornadoConfig.setFunnelTightening(tightening);
        });

        // Besides the particle and cloud options, this carries the passive sound type and sound
        // distance. colors is unpacked with x as red, y as green and z as blue.
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoExtrasPayload.ID, (packet, context) -> {
            byte extraParticleDist = packet.particleDistance();
            short extraParticleInterval = packet.particleInterval();
            boolean cloudColor = packet.cloudColor();
            boolean colorOverride = packet.color();
            Vector3f colors = packet.colors();
            boolean spawnClouds = packet.clouds();
            boolean surroundingColor = packet.getColorsAround();
            int soundDist = packet.soundDist();
            byte soundType = packet.passiveSound();
            ClientCustomTornadoConfig.setPassiveeSoundType(soundType);
            ClientCustomTornadoConfig.setSoundDist(soundDist);
            ClientCustomTornadoConfig.setTakeSurroundingColor(surroundingColor);
            ClientCustomTornadoConfig.setExtraParticleDistance(extraParticleDist);
            ClientCustomTornadoConfig.setExtraParticleInterval(extraParticleInterval);
            ClientCustomTornadoConfig.setCloudColorOverride(cloudColor);
            ClientCustomTornadoConfig.setColorOverride(colorOverride);
            ClientCustomTornadoConfig.setCreateClouds(spawnClouds);
            ClientCustomTornadoConfig.setRed(colors.x());
            ClientCustomTornadoConfig.setGreen(colors.y());
            ClientCustomTornadoConfig.setBlue(colors.z());
        });

        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoParticlesPayload.ID, (packet, context) -> {
            float baseInc = packet.baseInc();
            byte particleCount = packet.particleCount();
            float bottomInc = packet.bottomInc();
            float midInc = packet.midInc();
            float topInc = packet.topInc();
            ClientCustomTornadoConfig.setBaseParticleSizeIncrease(baseInc);
            ClientCustomTornadoConfig.setParticleCount(particleCount);
            ClientCustomTornadoConfig.setBottomParticleSizeIncrease(bottomInc);
            ClientCustomTornadoConfig.setMidParticleSizeIncrease(midInc);
            ClientCustomTornadoConfig.setTopParticleSizeIncrease(topInc);
        });

        // switchType goes to ClientGlobal.customTornadoSwitchType, while the other spawning values
        // go to ClientCustomTornadoConfig.
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoSpawningPayload.ID, (packet, context) -> {
            byte weatherEventType = packet.weatherEventType();
            byte biomeLockType = packet.biomeLock();
            float spawnPercent = packet.spawnPercent();
            byte switchType = packet.switchType();
            ClientGlobal.customTornadoSwitchType = switchType;
            ClientCustomTornadoConfig.setWeatherEventType(weatherEventType);
            ClientCustomTornadoConfig.setBiomeLockType(biomeLockType);
            ClientCustomTornadoConfig.setSpawnPercent(spawnPercent);
        });

        // alt() is written straight into the static USING_ALT field of ClientCustomTornadoConfig
        // instead of going through a setter.
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoSwitchPayload.ID, (packet, context) -> {
            boolean usingAlt = packet.alt();
            ClientCustomTornadoConfig.USING_ALT = usingAlt;
        });
    }
    
}
