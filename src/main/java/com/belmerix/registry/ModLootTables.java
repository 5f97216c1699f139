/*
 * Creates registry keys for three chest loot tables. Nothing is registered here; the tables
 * themselves are loaded from data files with matching ids.
 */
package com.belmerix.registry;

import com.belmerix.TemplateMod;

import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModLootTables {

    // 1. The common, standard tier loot table
    public static final class_5321<class_52> VILLAGE_HOUSE = register("chests/village_house");

    // 2. The rare, high-value tier loot table
    public static final class_5321<class_52> VILLAGE_HOUSE_RARE = register("chests/village_house_rare");

    // 3. The shrine loot table
    public static final class_5321<class_52> VILLAGE_SHRINE = register("chests/village_shrine");

    /**
     * Each key pairs the loot-table registry with an id in the "shoguns-blast" namespace.
     */
    private static class_5321<class_52> register(String id) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("shoguns-blast", id));
    }

    /**
     * Calling this loads the class, which builds the keys, and writes one log line.
     */
    public static void initialize() {
        TemplateMod.LOGGER.info("Registering tiered Village Loot Tables for shoguns-blast");
    }
}
