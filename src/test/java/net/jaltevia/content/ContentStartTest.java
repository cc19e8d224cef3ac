package net.jaltevia.content;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.jaltevia.StartRun;

import org.junit.jupiter.api.Test;

/** The blocks, items, mobs and criteria, reached from the start. */
class ContentStartTest {
    private static void assertPrinted(String out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), line + " in\n" + out);
    }

    // Gives the player one wind charge, places a turbine at x y z facing east, fuels it through its screen and
    // clicks its button the given times (OFF, LOW, MED, FAR)
    private static List<String> fuelledTurbine(String xyz, int clicks) {
        List<String> lines = new ArrayList<>(List.of("/give Player minecraft:wind_charge", "/setblock " + xyz + " jaltevia:turbine[facing=east]",
                "use " + xyz, "click slot #31"));
        for (int i = 0; i < clicks; i++) lines.addAll(List.of("click #1", "tick 4"));
        return lines;
    }

    @Test
    void turbinesPushByRangeAlignAChannelAndBlowThePuzzleCell() {
        List<String> lines = new ArrayList<>(fuelledTurbine("3 64 0", 3));
        lines.addAll(fuelledTurbine("3 64 -6", 1));
        // A normal turbine aligns the intake channel, which powers the weathered turbine above it,
        // which blows the item out of a puzzle (not lenient) cell
        lines.addAll(fuelledTurbine("0 64 10", 1));
        lines.addAll(List.of("/setblock 2 64 10 jaltevia:intake_weathered_wind_channel[facing=west]",
                "/setblock 2 65 10 jaltevia:weathered_turbine[facing=north,active=true]",
                "/setblock 2 65 9 jaltevia:ventilated_cell[lenient=false]", "/give Player minecraft:stone", "use 2 65 9",
                "/summon minecraft:pig 18 64 0", "/summon minecraft:pig 12 64 -6", "tick 40", "entities", "tick 560",
                "count 2 65 10 2 65 10", "quit"));
        String out = StartRun.run(lines.toArray(String[]::new));
        // FAR reaches the pig 15 blocks ahead and blows it on, LOW not the one 9 blocks ahead
        for (String found : new String[] {"\\[entity] minecraft:pig #\\d+ at 2\\d\\.\\d 64\\.0 0\\.0", "\\[entity] minecraft:pig #\\d+ at 12\\.0 64\\.0 -6\\.0",
                "\\[entity\\+] minecraft:item #\\d+ at 2\\.5 65\\.0 8\\.7"}) {
            assertTrue(Pattern.compile(found).matcher(out).find(), found + " in\n" + out);
        }
        assertPrinted(out, "weathered_turbine[facing=north,active=true,powered=true,range=0]",
                "[chat] Player has completed the challenge [Now You're Thinking With Turbines!]");
    }

    @Test
    void windChannelStoresWindAndAFullOneBurstsIntoABreezlingInAGale() {
        // Of each facing, one empty channel and twelve full ones; those facing into the wind take it
        List<String> lines = new ArrayList<>(List.of("/jaltevia set gale true"));
        String[] facings = {"north", "south", "east", "west"};
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 12; k++) lines.add("/setblock " + (10 + 2 * k) + " 64 " + (20 + 3 * i) + " jaltevia:wind_channel[facing=" + facings[i] + ",wind_stored=4]");
            lines.add("/setblock 40 64 " + (20 + 3 * i) + " jaltevia:wind_channel[facing=" + facings[i] + "]");
        }
        lines.addAll(List.of("tick 1400", "count 40 64 20 40 64 29", "quit"));
        String out = StartRun.run(lines.toArray(String[]::new));
        assertPrinted(out, "[toast] Goal Reached! Tornado Mod Classic", "[entity+] jaltevia:breezling", "wind_stored=1]");
    }

    @Test
    void stormInfuserIsChargedByATornadoAndGivesBackTheUpgradedCore() {
        // The infuser sits where the funnel's middle passes, above the reach of its ripping, the player near it; then the
        // player watches from afar. The stone right under the point where the tornado appears makes it fall steadily, not
        // at its random spawning pace, so its middle stays within the infuser's 16 blocks
        String out = StartRun.run("/setblock 0 129 0 minecraft:stone", "/tp 0.5 130 0.5", "/setblock 3 150 5 jaltevia:storm_infuser",
                "/give Player jaltevia:wind_core_1", "use 3 150 5", "tick 1", "/setblock 3 126 5 minecraft:stone", "/summon jaltevia:stage5 3 64 5", "tick 40",
                "count 3 150 5 3 150 5", "use 3 150 5", "/setblock 0 130 3 jaltevia:turbine", "use 0 130 3", "screen",
                "/tp 0.5 64 100", "/jaltevia set severe_storm true 5", "tick 200", "quit");
        assertPrinted(out, "[count] jaltevia:storm_infuser[level=5,charged=true]", "[chat] Player has completed the challenge [MAXIMUM POWER!!!]",
                "[screen] slot #31 1 jaltevia:wind_core_5", "[toast] Goal Reached! Don't Press the Button!", "[chat] Player has reached the goal [Twister!]");
    }

    @Test
    void customTornadoPullingWeakerThanTheInfusersLevelLeavesItAsItIs() {
        // The custom tornado pulls as a stage 2 (the default pull type), below the infuser's level 4
        String out = StartRun.run("/setblock 0 129 0 minecraft:stone", "/tp 0.5 130 0.5", "/setblock 3 150 5 jaltevia:storm_infuser[level=4,charged=true]",
                "/give Player jaltevia:wind_core_1", "use 3 150 5", "tick 1", "/setblock 3 126 5 minecraft:stone", "/summon jaltevia:stagex 3 64 5", "tick 60",
                "count 3 150 5 3 150 5", "quit");
        assertPrinted(out, "[entity+] jaltevia:stagex", "[count] jaltevia:storm_infuser[level=4,charged=true]");
        assertFalse(out.contains("minecraft:lightning_bolt"), out);
    }

    @Test
    void sirenCanopyTurbineAndChannelAnswerUseAndRedstone() {
        String out = StartRun.run("/setblock 3 64 0 jaltevia:siren", "/setblock 4 64 0 minecraft:stone_button", "use 4 64 0",
                "/setblock 3 64 4 jaltevia:turbine[facing=east]", "/setblock 3 64 5 minecraft:stone_button", "use 3 64 5",
                "/setblock 6 65 0 jaltevia:adjustable_canopy", "use 6 65 0",
                "/setblock 6 64 4 jaltevia:wind_channel[facing=west,wind_stored=2]", "/give Player jaltevia:wind_vessel", "use 6 64 4",
                "tick 2", "count 3 64 0 6 65 4", "use 3 64 4", "screen", "quit");
        assertPrinted(out, "[sound] jaltevia:storm.tornado_siren @ 3.5 64.5 0.5", "[count] jaltevia:turbine[facing=east,active=true",
                "[count] jaltevia:adjustable_canopy[open=true]", "[sound] jaltevia:wood_canopy.switch",
                "[count] jaltevia:wind_channel[facing=west,wind_stored=1]", "[screen] slot #31 1 jaltevia:filled_wind_vessel");
    }

    @Test
    void windCoreIsUsedAndMobsLive() {
        String out = StartRun.run("/give Player jaltevia:wind_core_2", "useitem 30", "/summon jaltevia:breezling 20 64 20",
                "/summon jaltevia:waddler 30 64 -30", "/summon jaltevia:flying_fish 20 64 -20", "/summon jaltevia:gale_wight -20 64 20",
                "/summon minecraft:wither_skeleton 6 64 0", "tick 100", "entities", "quit");
        assertPrinted(out, "[particles] jaltevia:wind_core_tornado", "[chat] Player has reached the goal [Wind Manipulator]",
                "[entity] jaltevia:breezling", "[entity] jaltevia:waddler", "[entity] jaltevia:flying_fish", "[entity] jaltevia:gale_wight",
                "[entity] minecraft:silverfish");
    }
}
