/*
 * Serves as the mod's entry point: static fields register sounds, a screen handler and advancement
 * criteria when the class is initialized, and onInitialize then loads the config, runs the item,
 * block, entity, particle, networking and structure setup, hooks six commands and registers the
 * storm fury effect. Numbered raw sound variants are grouped into StormSound sets, and tornado
 * entity types and their TornadoStats are exposed as shared static fields. Static helpers change
 * drowned navigation and speed, decide whether drowned break doors, and apply storm fury to living
 * entities. Two nested data generation providers write the puzzle chamber loot table under
 * PUZZLE_CHAMBER_LOOT and an advancement tree built from the criterion types registered here.
 */
package net.jaltevia;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_1267;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_141;
import net.minecraft.class_1551;
import net.minecraft.class_161;
import net.minecraft.class_1703;
import net.minecraft.class_173;
import net.minecraft.class_174;
import net.minecraft.class_1802;
import net.minecraft.class_189;
import net.minecraft.class_2048;
import net.minecraft.class_2073;
import net.minecraft.class_2090;
import net.minecraft.class_2135;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3917;
import net.minecraft.class_44;
import net.minecraft.class_4553;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_6409;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.jaltevia.advancement.DispelTornadoCriterion;
import net.jaltevia.advancement.PuzzleChamberSolveCriterion;
import net.jaltevia.advancement.StormInfuserCriterion;
import net.jaltevia.advancement.TornadoWitnessCriterion;
import net.jaltevia.advancement.WeatherCriterion;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.command.DispelAllTornadoesCommand;
import net.jaltevia.command.DownpourCommand;
import net.jaltevia.command.GaleCommand;
import net.jaltevia.command.SevereStormCommand;
import net.jaltevia.command.UpdateConfigCommand;
import net.jaltevia.command.WindyCommand;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.misc.StormFuryStatusEffect;
import net.jaltevia.mixin.DrownedEntityAccessor;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.sound.StormSound;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.jaltevia.structures.WCStructures;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize on an instance, and the class is initialized before any instance
 * exists. Every static field below is therefore filled first, in textual order, so the sound,
 * screen handler, loot key and criterion registrations all run before the config is loaded.
 */
public class WeatherClassic implements ModInitializer {
	/**
	 * Serves as the identifier namespace for every sound, the screen handler, the effect and the
	 * loot key, and as the logger name. Renaming it changes all of those ids together.
	 */
	public static final String namespace = "jaltevia";
	public static final Logger LOGGER = LoggerFactory.getLogger(namespace);

	/**
	 * Each call registers during class initialization, so the order of these declarations is the
	 * order of registration. The id string is joined to namespace: for example "wight.death", used
	 * by GALE_WIGHT_DIE, becomes jaltevia:wight.death.
	 */
	public static final class_3414 WADDLER_LIVE = registerSound("waddler.live");
	public static final class_3414 WADDLER_HURT = registerSound("waddler.hurt");
	public static final class_3414 WADDLER_DIE = registerSound("waddler.die");
	public static final class_3414 WADDLER_GIGGLE = registerSound("waddler.giggle");

	/**
	 * These ids carry a random. prefix that the field names do not. Field names and sound ids are
	 * independent, so renaming a field leaves its id unchanged.
	 */
	public static final class_3414 GREATER_HOGLIN_ANGRY = registerSound("random.greater_hoglin_angry");
	public static final class_3414 GREATER_HOGLIN_LIVE = registerSound("random.greater_hoglin_live");

	public static final class_3414 GALE_WIGHT_LIVE = registerSound("wight.live");
	public static final class_3414 GALE_WIGHT_RAGE = registerSound("wight.rage");
	public static final class_3414 GALE_WIGHT_LAUGH = registerSound("wight.laugh");
	public static final class_3414 GALE_WIGHT_GROWL = registerSound("wight.growl");
	public static final class_3414 GALE_WIGHT_DIE = registerSound("wight.death");
	public static final class_3414 GALE_WIGHT_TUNTUN = registerSound("wight.tuntun");

	public static final class_3414 BLOCK_LAUNCHER = registerSound("storm.block_launcher");
	public static final class_3414 TURBINE_CLICK = registerSound("turbine.click");
	public static final class_3414 TURBINE_ACTIVE = registerSound("turbine.active");
	public static final class_3414 WIND_CHANNEL_VENT = registerSound("wind_channel.vent");
	public static final class_3414 WEATHER_READER_CLICK = registerSound("storm.weather_reader_click");
	public static final class_3414 WOOD_CANOPY_SWITCH = registerSound("wood_canopy.switch");
	public static final class_3414 STORM_INFUSER_INSERT = registerSound("infuser.storm_infuser_insert");

	public static final class_3414 WIND_GUST = registerSound("storm.wind_gust");

	/**
	 * The private tornado, blow, gale, tear and dark variants are read only by the StormSound
	 * groups below. Static initializers run in textual order and a field cannot be read by simple
	 * name before it is declared, so these must stay above those groups.
	 */
	private static final class_3414 STORM_WIND_TORNADO0 = registerSound("storm.wind_tornado0");
	private static final class_3414 STORM_WIND_TORNADO1 = registerSound("storm.wind_tornado1");
	private static final class_3414 STORM_WIND_TORNADO2 = registerSound("storm.wind_tornado2");
	private static final class_3414 STORM_WIND_TORNADO3 = registerSound("storm.wind_tornado3");
	private static final class_3414 STORM_WIND_TORNADO4 = registerSound("storm.wind_tornado4");

	private static final class_3414 STORM_WIND_BLOW0 = registerSound("storm.wind_blow0");
	private static final class_3414 STORM_WIND_BLOW1 = registerSound("storm.wind_blow1");
	private static final class_3414 STORM_WIND_BLOW2 = registerSound("storm.wind_blow2");
	private static final class_3414 STORM_WIND_BLOW3 = registerSound("storm.wind_blow3");
	private static final class_3414 STORM_WIND_BLOW4 = registerSound("storm.wind_blow4");
	private static final class_3414 STORM_WIND_BLOW5 = registerSound("storm.wind_blow5");

	private static final class_3414 STORM_GALE_WIND0 = registerSound("storm.gale_wind0");
	private static final class_3414 STORM_GALE_WIND1 = registerSound("storm.gale_wind1");
	private static final class_3414 STORM_GALE_WIND2 = registerSound("storm.gale_wind2");
	private static final class_3414 STORM_GALE_WIND3 = registerSound("storm.gale_wind3");
	private static final class_3414 STORM_GALE_WIND4 = registerSound("storm.gale_wind4");
	private static final class_3414 STORM_GALE_WIND5 = registerSound("storm.gale_wind5");

	private static final class_3414 STORM_TEAR_TERRAIN0 = registerSound("storm.tear_terrain0");
	private static final class_3414 STORM_TEAR_TERRAIN1 = registerSound("storm.tear_terrain1");
	private static final class_3414 STORM_TEAR_TERRAIN2 = registerSound("storm.tear_terrain2");
	private static final class_3414 STORM_TEAR_TERRAIN3 = registerSound("storm.tear_terrain3");
	private static final class_3414 STORM_TEAR_TERRAIN4 = registerSound("storm.tear_terrain4");

	private static final class_3414 STORM_DARK_WIND0 = registerSound("storm.dark_wind0");
	private static final class_3414 STORM_DARK_WIND1 = registerSound("storm.dark_wind1");
	private static final class_3414 STORM_DARK_WIND2 = registerSound("storm.dark_wind2");
	private static final class_3414 STORM_DARK_WIND3 = registerSound("storm.dark_wind3");

	/**
	 * Single sounds kept public for direct use. The two directional fields use the _mono ids,
	 * which are separate from the numbered variants that are grouped below.
	 */
	public static final class_3414 HEAVY_RAIN = registerSound("storm.heavy_rain");
	public static final class_3414 SPLASH = registerSound("storm.splash");
	public static final class_3414 TORNADO_WIND_DIRECTIONAL = registerSound("storm.wind_tornado_mono");
	public static final class_3414 TORNADO_TEAR_DIRECTIONAL = registerSound("storm.tear_terrain_mono");
	public static final class_3414 CURSED_STORM_RUMBLE = registerSound("storm.cursed_storm");

	/**
	 * Both sirens are also wrapped below as one-entry StormSound groups, STORM_SIREN and
	 * STORM_SIREN_OLD, so each can be reached either raw or grouped.
	 */
	public static final class_3414 TORNADO_SIREN = registerSound("storm.tornado_siren");
	public static final class_3414 TORNADO_SIREN_OLD = registerSound("storm.tornado_siren_old");

	/**
	 * Each StormSoundInfo.of call takes a registered sound, a long and a short label such as
	 * "gale0". The group sizes are six for gale, five for tornado, six for blow, five for tear,
	 * four for dark, and one for each siren.
	 */
	public static final StormSound GALE_WIND = new StormSound(
			StormSoundInfo.of(STORM_GALE_WIND0, 18000L, "gale0"),
			StormSoundInfo.of(STORM_GALE_WIND1, 20000L, "gale1"),
			StormSoundInfo.of(STORM_GALE_WIND2, 18300L, "gale2"),
			StormSoundInfo.of(STORM_GALE_WIND3, 15150L, "gale3"),
			StormSoundInfo.of(STORM_GALE_WIND4, 17600L, "gale4"),
			StormSoundInfo.of(STORM_GALE_WIND5, 20950L, "gale5")
	);
	public static final StormSound TORNADO_WIND = new StormSound(
			StormSoundInfo.of(STORM_WIND_TORNADO0, 4600L, "tornado0"),
			StormSoundInfo.of(STORM_WIND_TORNADO1, 7324L, "tornado1"),
			StormSoundInfo.of(STORM_WIND_TORNADO2, 6426L, "tornado2"),
			StormSoundInfo.of(STORM_WIND_TORNADO3, 6050L, "tornado3"),
			StormSoundInfo.of(STORM_WIND_TORNADO4, 5000L, "tornado4")
	);
	public static final StormSound WIND_BLOWING = new StormSound(
			StormSoundInfo.of(STORM_WIND_BLOW0, 12900L, "blow0"),
			StormSoundInfo.of(STORM_WIND_BLOW1, 9600L, "blow1"),
			StormSoundInfo.of(STORM_WIND_BLOW2, 12003L, "blow2"),
			StormSoundInfo.of(STORM_WIND_BLOW3, 11905L, "blow3"),
			StormSoundInfo.of(STORM_WIND_BLOW4, 14000L, "blow4"),
			StormSoundInfo.of(STORM_WIND_BLOW5, 10300L, "blow5")
	);
	/**
	 * Only this group calls playOnTopChannel. The field holds whatever that call returns, not the
	 * freshly constructed group itself.
	 */
	public static final StormSound TORNADO_TEAR = new StormSound(
			StormSoundInfo.of(STORM_TEAR_TERRAIN0, 2502L, "tear0"),
			StormSoundInfo.of(STORM_TEAR_TERRAIN1, 2513L, "tear1"),
			StormSoundInfo.of(STORM_TEAR_TERRAIN2, 2780L, "tear2"),
			StormSoundInfo.of(STORM_TEAR_TERRAIN3, 1100L, "tear3"),
			StormSoundInfo.of(STORM_TEAR_TERRAIN4, 4145L, "tear4")
	).playOnTopChannel();
	public static final StormSound DARK_WIND = new StormSound(
			StormSoundInfo.of(STORM_DARK_WIND0, 17000L, "dark0"),
			StormSoundInfo.of(STORM_DARK_WIND1, 15000L, "dark1"),
			StormSoundInfo.of(STORM_DARK_WIND2, 13000L, "dark2"),
			StormSoundInfo.of(STORM_DARK_WIND3, 18000L, "dark3")
	);
	public static final StormSound STORM_SIREN = new StormSound(
			StormSoundInfo.of(TORNADO_SIREN, 11900L, "siren")
	);
	public static final StormSound STORM_SIREN_OLD = new StormSound(
			StormSoundInfo.of(TORNADO_SIREN_OLD, 13700L, "siren_old")
	);

	/**
	 * These read WCEntities fields while this class is initialized, which is before onInitialize
	 * calls WCEntities.init(). Each therefore holds whatever the matching WCEntities field held at
	 * that moment.
	 */
	public static final class_1299<TornadoEntity> SPOUT = WCEntities.SPOUT;
	public static final class_1299<TornadoEntity> STAGE2 = WCEntities.STAGE2;
	public static final class_1299<TornadoEntity> STAGE3 = WCEntities.STAGE3;
	public static final class_1299<TornadoEntity> STAGE4 = WCEntities.STAGE4;
	public static final class_1299<TornadoEntity> STAGE5 = WCEntities.STAGE5;
	public static final class_1299<TornadoEntity> STAGEX = WCEntities.STAGEX;

	/**
	 * One TornadoStats per TornadoStats.Type, created once during class initialization and shared
	 * by every reader of these static fields.
	 */
	public static final TornadoStats SPOUT_CONFIG = TornadoStats.create(TornadoStats.Type.SPOUT);
	public static final TornadoStats STAGE2_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE2);
	public static final TornadoStats STAGE3_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE3);
	public static final TornadoStats STAGE4_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE4);
	public static final TornadoStats STAGE5_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE5);
	public static final TornadoStats STAGEX_CONFIG = TornadoStats.create(TornadoStats.Type.STAGEX);

	/**
	 * Not final: it stays null until onInitialize registers the effect, so curseWithStormFury
	 * depends on initialization having already run.
	 */
	public static class_6880<class_1291> STORM_FURY;
	/**
	 * Registered during class initialization through registerScreenHandler, with
	 * TurbineScreenHandler::create as the factory and "turbine" as the id.
	 */
	public static final class_3917<TurbineScreenHandler> TURBINE_HANDLER = registerScreenHandler("turbine", TurbineScreenHandler::create);

	@Override
	public void onInitialize() {
		// A failed config load only prints the stack trace. Initialization continues with whatever
		// state ModConfig holds, so later steps run even when the file was not read.
		try {
			ModConfig.loadConfig();
		} catch (IOException E) {
			E.printStackTrace();
		}
		// Items, blocks, entities and particles are initialized in this fixed order, followed by
		// server networking and then structures.
		WCItems.init();
		WCBlocks.init();
		WCEntities.init();
		WCParticles.init();
		WCNetworkServer.setupServerNetwork();

		WCStructures.init();

		// The lambda does not run here. It runs each time the command registration event fires,
		// registers all six commands on the supplied dispatcher, and ignores the access and
		// environment parameters.
		CommandRegistrationCallback.EVENT.register((dispatcher, access, enviornment) -> {
			DownpourCommand.register(dispatcher);
			WindyCommand.register(dispatcher);
			SevereStormCommand.register(dispatcher);
			DispelAllTornadoesCommand.register(dispatcher);
			UpdateConfigCommand.register(dispatcher);
			GaleCommand.register(dispatcher);
		});

		// Calls method_58616 with class_3417.field_42593 on a new StormFuryStatusEffect, then
		// registers the result under jaltevia:storm_fury. The returned holder is what
		// curseWithStormFury checks for and applies.
		STORM_FURY = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(namespace, "storm_fury"), new StormFuryStatusEffect().method_58616(class_3417.field_42593));
	}

	// Enables door handling on land navigation and raises land movement speed
	public static void makeFastDrowned(class_1551 d) {
		// The DrownedEntityAccessor casts below work only when that mixin interface is applied to
		// class_1551. Otherwise the cast throws ClassCastException before the speed change is
		// reached.
		d.method_5937(true);
		d.method_7201(true);
		((DrownedEntityAccessor) d).getLandNavigation().method_6363(true);
		((DrownedEntityAccessor) d).getLandNavigation().method_6342().method_15(true);
		// Writes 0.3f through method_6192 on the attribute instance for class_5134.field_23719.
		// This replaces the value instead of adding to it, so repeated calls leave the same 0.3f.
		d.method_5996(class_5134.field_23719).method_6192(0.3f);
	}

	/**
	 * True only when d.method_5961() holds, Global.weather reports a downpour, and the world's
	 * method_8407 value is neither class_1267.field_5801 nor field_5805. Evaluation stops at the
	 * first false term, so Global.weather is not read when the first check fails. For example,
	 * during a downpour with method_5961 true but the world at field_5805, the result is false.
	 */
	public static boolean drownedShouldBreakDoors(class_1551 d) {
		return d.method_5961() && Global.weather.isDownpour() && (d.method_5770().method_8407() != class_1267.field_5801 && d.method_5770().method_8407() != class_1267.field_5805);
	}

	/**
	 * Applies STORM_FURY with duration 120 when scare is true and 400 otherwise; the 0 and the
	 * false, false, true flags are the same in both cases. It does nothing when the world's
	 * method_8608 is true or the entity already has the effect. An active storm fury is never
	 * extended or restarted by a second call, even a non-scare call following a scare one.
	 */
	public static void curseWithStormFury(class_1309 entity, boolean scare) {
		if (entity.method_5770().method_8608() || entity.method_6059(STORM_FURY)) return;
		entity.method_6092(new class_1293(STORM_FURY, scare ? 120 : 400, 0, false, false, true));
	}

	/**
	 * The same id is both the registry key and the sound id within the namespace, e.g.
	 * "waddler.live" becomes jaltevia:waddler.live.
	 */
	private static class_3414 registerSound(String id) {
		// Every caller is a static field initializer, so each registration happens during class
		// initialization, before onInitialize runs.
		return class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(namespace, id), class_3414.method_47908(class_2960.method_60655(namespace, id)));
	}

	/**
	 * Registers under jaltevia:<id>, e.g. "turbine" becomes jaltevia:turbine, and
	 * passes class_7701.field_40182 with every factory.
	 */
	private static <T extends class_1703> class_3917<T> registerScreenHandler(String id, class_3917.class_3918<T> factory) {
		// The new class_3917 wraps the given factory together with class_7701.field_40182.
		// TURBINE_HANDLER is the only caller here.
		return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(namespace, id), new class_3917<>(factory, class_7701.field_40182));
	}

	/**
	 * Key jaltevia:chests/puzzle_chambers. The generated table below is written under this
	 * same key, so both uses must change together.
	 */
	public static class_5321<class_52> PUZZLE_CHAMBER_LOOT = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(namespace, "chests/puzzle_chambers"));

	/**
	 * Data generation provider that writes exactly one table, under PUZZLE_CHAMBER_LOOT. It is a
	 * static nested class, so it can be constructed without a WeatherClassic instance.
	 */
	public static class WeatherClassicLootTableProvider extends SimpleFabricLootTableProvider {

		public WeatherClassicLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
			// class_173.field_1179 is the loot context type handed to
			// SimpleFabricLootTableProvider for every table this provider emits.
			super(output, registryLookup, class_173.field_1179);
		}

		/**
		 * Accepts a single key and builder pair, so the generated output holds one table.
		 */
		@Override
		public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer) {
			// Builds one pool, given class_44.method_32448(7.0F), and adds twenty-three entries.
			// Thirteen of them get a class_141.method_621 function through method_438, and the
			// remaining ten have none. Each function uses either a single-value class_44 (1.0 for
			// field_8175 and field_49817) or a two-bound class_5662 range, such as 1.0 to 8.0 for
			// field_8695 or 7.0 to 20.0 for field_27021. The two mod items, WIND_VESSEL and
			// FLYING_FISH_FILLET, both use the 1.0 to 4.0 range.
			lootTableBiConsumer.accept(PUZZLE_CHAMBER_LOOT, class_52.method_324()
					.method_336(class_55.method_347().method_352(class_44.method_32448(7.0F)).method_351(class_77.method_411(class_1802.field_8175).method_438(class_141.method_621(class_44.method_32448(1.0F))))
							.method_351(class_77.method_411(class_1802.field_8695).method_438(class_141.method_621(class_5662.method_32462(1.0F, 8.0F))))
							.method_351(class_77.method_411(class_1802.field_8675).method_438(class_141.method_621(class_5662.method_32462(2.0F, 12.0F))))
							.method_351(class_77.method_411(class_1802.field_8745).method_438(class_141.method_621(class_5662.method_32462(1.0F, 4.0F))))
							.method_351(class_77.method_411(class_1802.field_8530).method_438(class_141.method_621(class_5662.method_32462(1.0F, 6.0F))))
							.method_351(class_77.method_411(class_1802.field_8725).method_438(class_141.method_621(class_5662.method_32462(4.0F, 15.0F))))
							.method_351(class_77.method_411(class_1802.field_8313))
							.method_351(class_77.method_411(class_1802.field_8873))
							.method_351(class_77.method_411(class_1802.field_8283))
							.method_351(class_77.method_411(class_1802.field_8218))
							.method_351(class_77.method_411(class_1802.field_8255))
							.method_351(class_77.method_411(class_1802.field_49817).method_438(class_141.method_621(class_44.method_32448(1.0F))))
							.method_351(class_77.method_411(class_1802.field_8378))
							.method_351(class_77.method_411(class_1802.field_8528))
							.method_351(class_77.method_411(class_1802.field_8062))
							.method_351(class_77.method_411(class_1802.field_8387))
							.method_351(class_77.method_411(class_1802.field_27021).method_438(class_141.method_621(class_5662.method_32462(7.0F, 20.0F))))
							.method_351(class_77.method_411(class_1802.field_8469).method_438(class_141.method_621(class_5662.method_32462(1.0F, 2.0F))))
							.method_351(class_77.method_411(class_1802.field_8230).method_438(class_141.method_621(class_5662.method_32462(1.0F, 3.0F))))
							.method_351(class_77.method_411(WCItems.WIND_VESSEL).method_438(class_141.method_621(class_5662.method_32462(1.0F, 4.0F))))
							.method_351(class_77.method_411(WCItems.FLYING_FISH_FILLET).method_438(class_141.method_621(class_5662.method_32462(1.0F, 4.0F))))
							.method_351(class_77.method_411(class_1802.field_8276).method_438(class_141.method_621(class_5662.method_32462(1.0F, 2.0F))))
							.method_351(class_77.method_411(class_1802.field_8845))
							)
			);
		}
	}

	/**
	 * Each criterion is registered during class initialization under a jaltevia/ id. OCEAN_BREEZE
	 * and TWISTER are two separate TornadoWitnessCriterion instances with distinct ids.
	 * WEATHER_ENCOUNTERED is registered as jaltevia/stage5_encountered, and the advancements below
	 * use WeatherCriterion conditions for both the windy root and the stage 5 node.
	 */
	public static WeatherCriterion WEATHER_ENCOUNTERED = class_174.method_767("jaltevia/stage5_encountered", new WeatherCriterion());
	public static TornadoWitnessCriterion OCEAN_BREEZE = class_174.method_767("jaltevia/ocean_breeze", new TornadoWitnessCriterion());
	public static TornadoWitnessCriterion TWISTER = class_174.method_767("jaltevia/twister", new TornadoWitnessCriterion());
	public static PuzzleChamberSolveCriterion PUZZLED = class_174.method_767("jaltevia/puzzled", new PuzzleChamberSolveCriterion());
	public static DispelTornadoCriterion DISPEL = class_174.method_767("jaltevia/dispel", new DispelTornadoCriterion());
	public static StormInfuserCriterion STORM_INFUSE = class_174.method_767("jaltevia/storm_infuse", new StormInfuserCriterion());

	/**
	 * Data generation provider for the advancement tree. Its constructor is protected, so it can
	 * only be built from this package or a subclass.
	 */
	public static class WeatherClassicAdvancementsProvider extends FabricAdvancementProvider {

		protected WeatherClassicAdvancementsProvider(FabricDataOutput dataGenerator, CompletableFuture<class_7225.class_7874> registryLookup) {
			super(dataGenerator, registryLookup);
		}

		/**
		 * Builds the tree top down. Each builder's method_701 names a parent already produced by
		 * method_694, so a parent must be created before any child that uses its variable. The
		 * wind root branches into waterspout, tornado and the dispel nodes, and separately into
		 * puzzle chamber, puzzle, wind core and storm infuser.
		 */
		@Override
		public void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer) {
			// Saved as jaltevia/root. Every other advancement here reaches it through its
			// method_701 chain.
			class_8779 wind = class_161.class_162.method_707().method_697(
							WCBlocks.TORNADO_DETECTOR,
							class_2561.method_43470("Tornado Mod Classic"),
							class_2561.method_43470("Encounter your first Windy day!"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1249,
							true,
							false,
							false)
					.method_705("wind_witnessed", WeatherCriterion.Conditions.createWind())
					.method_694(consumer, "jaltevia/root");
			// The saved id, jaltevia/waterspout_witness, differs from the id of the criterion it
			// mirrors, jaltevia/ocean_breeze. The two names are independent and are not kept in
			// step.
			class_8779 oceanBreeze = class_161.class_162.method_707().method_701(wind).method_697(
							WCItems.WATERSPOUT_WHIRLWIND,
							class_2561.method_43470("Ocean Breeze"),
							class_2561.method_43470("Encounter a Waterspout"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1249,
							true,
							true,
							false)
					.method_705("waterspout_witnessed", TornadoWitnessCriterion.Conditions.createWaterspout())
					.method_694(consumer, "jaltevia/waterspout_witness");
			// twister is the parent of three branches: the stage 5 witness node, the numbered
			// dispel chain, and the custom dispel node.
			class_8779 twister = class_161.class_162.method_707().method_701(oceanBreeze).method_697(
							WCItems.TORNADO_WHIRLWIND,
							class_2561.method_43470("Twister!"),
							class_2561.method_43470("Encounter a Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1249,
							true,
							true,
							false)
					.method_705("tornado_witnessed", TornadoWitnessCriterion.Conditions.createTornado())
					.method_694(consumer, "jaltevia/tornado_witness");
			// The result is not stored because no later node uses it as a parent. The stage 5
			// dispel, custom dispel and storm infuser nodes are left unstored for the same reason.
			class_161.class_162.method_707().method_701(twister).method_697(
							WCItems.WEATHER_READER,
							class_2561.method_43470("Don't Press the Button!"),
							class_2561.method_43470("Witness a Stage 5 Severe Storm"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1249,
							true,
							false,
							false)
					.method_705("stage5_witnessed", WeatherCriterion.Conditions.createStage5())
					.method_694(consumer, "jaltevia/stage5_witness");
			// Dispel nodes pass an argument one below the stage in their titles: 1 for Stage 2, 2
			// for Stage 3, 3 for Stage 4 and 4 for Stage 5. The custom tornado uses 5.
			class_8779 dispel1 = class_161.class_162.method_707().method_701(twister).method_697(
							WCBlocks.TORNADO_DISPELLER,
							class_2561.method_43470("Storm Slayer I"),
							class_2561.method_43470("Dispel a Stage 2 Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							false,
							false)
					.method_705("stage2_dispelled", DispelTornadoCriterion.Conditions.create(1))
					.method_694(consumer, "jaltevia/dispel_stage2");
			// Parented to dispel1. Each numbered dispel node takes the previous one as its parent,
			// so the chain runs Stage 2 through Stage 5.
			class_8779 dispel2 = class_161.class_162.method_707().method_701(dispel1).method_697(
							WCBlocks.TORNADO_DISPELLER,
							class_2561.method_43470("Storm Slayer II"),
							class_2561.method_43470("Dispel a Stage 3 Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							false,
							false)
					.method_705("stage3_dispelled", DispelTornadoCriterion.Conditions.create(2))
					.method_694(consumer, "jaltevia/dispel_stage3");
			class_8779 dispel3 = class_161.class_162.method_707().method_701(dispel2).method_697(
							WCBlocks.TORNADO_DISPELLER,
							class_2561.method_43470("Storm Slayer III"),
							class_2561.method_43470("Dispel a Stage 4 Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							false,
							false
					)
					.method_705("stage4_dispelled", DispelTornadoCriterion.Conditions.create(3))
					.method_694(consumer, "jaltevia/dispel_stage4");
			class_161.class_162.method_707().method_701(dispel3).method_697(
							WCBlocks.TORNADO_DISPELLER,
							class_2561.method_43470("Storm Slayer IV"),
							class_2561.method_43470("Dispel a Stage 5 Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							false,
							false)
					.method_705("stage5_dispelled", DispelTornadoCriterion.Conditions.create(4))
					.method_694(consumer, "jaltevia/dispel_stage5");
			// Uses create(5) and hangs directly off twister rather than off dispel3, so it sits
			// beside the numbered chain instead of after it.
			class_161.class_162.method_707().method_701(twister).method_697(
							WCBlocks.TORNADO_DISPELLER,
							class_2561.method_43470("Storm Slayer X"),
							class_2561.method_43470("Dispel a Custom Tornado"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							false,
							false
					)
					.method_705("stagex_dispelled", DispelTornadoCriterion.Conditions.create(5))
					.method_694(consumer, "jaltevia/dispel_stagex");
			// The condition comes from the structure key of WCStructures.PUZZLE_CHAMBER, resolved
			// through the registryLookup entry for class_7924.field_41246, so that key must exist
			// in the lookup the data generator supplies. Its parent is wind, which starts the
			// second branch.
			class_8779 puzzle_chamber = class_161.class_162.method_707().method_701(wind).method_697(
							class_2246.field_47039,
							class_2561.method_43470("Tuff Test"),
							class_2561.method_43470("Find a Puzzle Chamber"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1254,
							true,
							true,
							false)
					.method_705("puzzle_chamber_found", class_2135.class_2137.method_43137(
									class_2090.class_2091.method_53183(registryLookup.method_46762(class_7924.field_41246).method_46747(WCStructures.PUZZLE_CHAMBER.getStructureKey()))
							)
					).
					method_694(consumer, "jaltevia/found_puzzle_chamber");
			// PuzzleChamberSolveCriterion.Conditions.create() takes no arguments here, unlike the
			// dispel and infuser conditions, which each pass a number.
			class_8779 puzzles = class_161.class_162.method_707().method_701(puzzle_chamber).method_697(
							WCBlocks.WEATHERED_TURBINE,
							class_2561.method_43470("Now You're Thinking With Turbines!"),
							class_2561.method_43470("Solve a Turbine Puzzle"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1250,
							true,
							true,
							false)
					.method_705("puzzle_solved", PuzzleChamberSolveCriterion.Conditions.create())
					.method_694(consumer, "jaltevia/solve_puzzle_chamber");
			// The condition pairs a player predicate, built from
			// class_4553.class_4557.method_35310().method_22507(), with an item predicate listing
			// WIND_CORE_1 through WIND_CORE_5. A core item missing from that list is not part of
			// the predicate.
			class_8779 wind_core = class_161.class_162.method_707().method_701(puzzles).method_697(
							WCItems.WIND_CORE_1,
							class_2561.method_43470("Wind Manipulator"),
							class_2561.method_43470("Use a Wind Core"),
							class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
							class_189.field_1249,
							true,
							true,
							false)
					.method_705("wind_core_obtained", class_6409.class_6410.method_37265(
							class_2048.class_2049.method_8916().method_43094(class_4553.class_4557.method_35310().method_22507()),
							class_2073.class_2074.method_8973().method_8977(registryLookup.method_46762(class_7924.field_41197), WCItems.WIND_CORE_1, WCItems.WIND_CORE_2, WCItems.WIND_CORE_3, WCItems.WIND_CORE_4, WCItems.WIND_CORE_5)
					)).
					method_694(consumer, "jaltevia/obtain_wind_core");
			// StormInfuserCriterion.Conditions.create(5) matches the Stage 5 in its description,
			// unlike the dispel nodes, whose arguments run one below the stage in their titles.
			class_161.class_162.method_707().method_701(wind_core).method_697(
					WCBlocks.STORM_INFUSER,
					class_2561.method_43470("MAXIMUM POWER!!!"),
					class_2561.method_43470("Obtain a Stage 5 Wind Core via the Storm Infuser"),
					class_2960.method_60654("textures/gui/advancements/backgrounds/adventure.png"),
					class_189.field_1250,
					true,
					true,
					false)
					.method_705("stage5_wind_core_obtained", StormInfuserCriterion.Conditions.create(5))
					.method_694(consumer, "jaltevia/obtain_stage5_wind_core");
		}
	}
}
