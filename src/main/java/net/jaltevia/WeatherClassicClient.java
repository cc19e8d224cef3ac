package net.jaltevia;

import java.text.DecimalFormat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_304;
import net.jaltevia.gui.DebugMenuScreen;
import net.jaltevia.gui.TornadoCreationScreen;
import net.jaltevia.gui.handled.TurbineScreen;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.particle.LeafParticle;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.TornadoWindParticle;
import net.jaltevia.particle.WindCoreTornadoParticle;
import net.jaltevia.particle.WindParticle;
import net.jaltevia.particle.clouds.StormCloudParticle;
import net.jaltevia.registry.WCClientEntities;
import net.jaltevia.registry.WCParticles;

/**
 * Client entry point. It registers the debug key bindings, the particle factories, the entity
 * renderers and the turbine screen, and sets up the client networking last.
 */
@Environment(EnvType.CLIENT)
public class WeatherClassicClient implements ClientModInitializer {
    // Either key opens the debug menu (or the custom tornado screen) while debug is on: K, or F7
    public static final class_304 DEBUG_MENU_BINDING = new class_304("key.jaltevia.debug_menu", 75, "category.jaltevia");
    public static final class_304 DEBUG_MENU_BINDING_ALT = new class_304("key.jaltevia.debug_menu_alt", 296, "category.jaltevia");

    // One shared instance of each screen, so they keep their state between openings
    public static final DebugMenuScreen DEBUG_MENU_SCREEN = new DebugMenuScreen();
    public static final TornadoCreationScreen CUSTOM_TORNADO_SCREEN = new TornadoCreationScreen();

    /**
     * The custom tornado page to reopen on the next key press, 0 to 5; -1 means none, and the
     * debug menu opens instead.
     */
    public static byte defaultDebugPage = -1;
    // Set once the main info button of the custom tornado screen was clicked
    public static boolean customTornadoInfoClicked = false;

    public static final DecimalFormat LONG_FORMAT = new DecimalFormat("0.####");
    public static final DecimalFormat MED_FORMAT = new DecimalFormat("0.###");
    public static final DecimalFormat SHORT_FORMAT = new DecimalFormat("0.##");

    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(DEBUG_MENU_BINDING);
        KeyBindingHelper.registerKeyBinding(DEBUG_MENU_BINDING_ALT);

        ParticleFactoryRegistry.getInstance().register(WCParticles.WIND_PARTICLE, WindParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.LEAF_PARTICLE, LeafParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.TORNADO_PARTICLE, TornadoParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.TORNADO_WIND_PARTICLE, TornadoWindParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.STORM_CLOUD_PARTICLE, StormCloudParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.WIND_CORE_TORNADO_PARTICLE, WindCoreTornadoParticle.DefaultFactory::new);

        WCClientEntities.init();
        TurbineScreen.registerAsHandled();

        // Last, so every payload type is registered (by the main entry point) and everything the
        // receivers use is in place
        WCNetworkClient.setupClientNetworking();
    }
}
