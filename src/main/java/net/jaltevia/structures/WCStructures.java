package net.jaltevia.structures;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.jaltevia.WeatherClassic;

/**
 * The mod's structures, named by their keys: the puzzle chamber's key is what the advancement for
 * finding one looks up.
 */
public class WCStructures {
    public static final WCStructures PUZZLE_CHAMBER = new WCStructures("puzzle_chamber");

    private final class_5321<class_3195> structureKey;

    private WCStructures(String id) {
        this.structureKey = class_5321.method_29179(class_7924.field_41246, class_2960.method_60655(WeatherClassic.namespace, id));
    }

    public class_5321<class_3195> getStructureKey() {
        return this.structureKey;
    }

    /**
     * Nothing to register: only the keys are named here.
     */
    public static void init() {
    }
}
