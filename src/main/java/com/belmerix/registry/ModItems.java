/*
 * Registers three items and adds each one to a creative tab. Static fields register the items when
 * the class loads. Reading ModEntities.TNT_ZOMBIE and ModBlocks.WARHEAD_TNT during that step also
 * loads those classes first, so the spawn egg and block item refer to objects that are already
 * registered. initialize() only hooks up the creative-tab listeners.
 */
package com.belmerix.registry;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Every item's settings carry a registry key whose path matches its registration id. The egg is a
 * class_1826 bound to TNT_ZOMBIE, and the warhead item is a class_1747 wrapping the block.
 */
public class ModItems {
    // Crafting ingredient
    public static final class_1792 TNT_POWDER = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("shoguns-blast", "tnt_powder"),
            new class_1792(new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("shoguns-blast", "tnt_powder")))
            )
    );

    // Spawn Egg for the Tnt Zombie
    public static final class_1792 TNT_ZOMBIE_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("shoguns-blast", "tnt_zombie_spawn_egg"),
            new class_1826(new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("shoguns-blast", "tnt_zombie_spawn_egg")))
                    .method_72499(ModEntities.TNT_ZOMBIE)
            )
    );

    // Block item for the warhead
    public static final class_1792 WARHEAD_TNT = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("shoguns-blast", "warhead_tnt"),
            new class_1747(ModBlocks.WARHEAD_TNT, new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("shoguns-blast", "warhead_tnt")))
            )
    );

    /**
     * Each register call adds a listener that runs whenever that tab's entries are built, not at
     * once.
     */
    public static void initialize() {
        // Add TNT Powder to its creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // method_45421 appends the item after the tab's existing entries.
            entries.method_45421(TNT_POWDER);
        });

        // Add the Spawn Egg to its creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            // The egg goes into a different tab from the powder.
            entries.method_45421(TNT_ZOMBIE_SPAWN_EGG);
        });

        // Add the warhead to its creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            // This is the block item, not the block itself, which a tab cannot hold.
            entries.method_45421(WARHEAD_TNT);
        });
    }
}
