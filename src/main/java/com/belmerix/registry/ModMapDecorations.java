/*
 * Registers one custom map decoration type and creates a tag key over the decoration-type
 * registry. Registration happens when the class loads; initialize() forces that and logs.
 */
package com.belmerix.registry;

import com.belmerix.TemplateMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9428;

public class ModMapDecorations {

    /**
     * The type's first argument points at a texture id under "shoguns-blast"; the other four
     * values go into class_9428's constructor.
     */
    public static final class_9428 SHOGUNS_VILLAGE_ICON = register(
            "shoguns_village",
            new class_9428(
                    class_2960.method_60655("shoguns-blast", "tnt_zombie_spawn_egg_icon"),
                    true,
                    0xAA0000,
                    false,
                    true
            )
    );

    /**
     * This only creates a tag key, and nothing here fills it; which types are in it depends on the
     * tag data file with this id.
     */
    public static final class_6862<class_9428> ON_SHOGUNS_BLAST_MAPS_DECORATION = class_6862.method_40092(
            class_7924.field_50082,
            class_2960.method_60655("shoguns-blast", "on_shoguns_blast_maps")
    );

    /**
     * It registers into the static registry field_50078 with an id in the mod's namespace.
     */
    private static class_9428 register(String name, class_9428 type) {
        return class_2378.method_10230(class_7923.field_50078, class_2960.method_60655("shoguns-blast", name), type);
    }

    public static void initialize() {
        TemplateMod.LOGGER.info("Registering Custom Map Decorations for shoguns-blast");
    }
}
