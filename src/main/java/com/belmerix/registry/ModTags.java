/*
 * Creates a structure tag key in the mod's namespace and logs a line from initialize(). The tag's
 * members come from data files, not from code.
 */
package com.belmerix.registry;

import com.belmerix.TemplateMod;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {

    /**
     * This nested class loads on its own first access; calling ModTags.initialize() does not build
     * ON_SHOGUNS_BLAST_MAPS.
     */
    public static class Structures {
        /**
         * It is a key into the worldgen structure registry, used to test whether a structure is in
         * the tag.
         */
        public static final class_6862<class_3195> ON_SHOGUNS_BLAST_MAPS = createTag("on_shoguns_blast_maps");

        private static class_6862<class_3195> createTag(String name) {
            // Points directly to data/shoguns-blast/tags/worldgen/structure/on_shoguns_blast_maps.json
            return class_6862.method_40092(class_7924.field_41246, class_2960.method_60655("shoguns-blast", name));
        }
    }

    /**
     * Only logs; it does not touch Structures.
     */
    public static void initialize() {
        TemplateMod.LOGGER.info("Registering ModTags for shoguns-blast");
    }
}
