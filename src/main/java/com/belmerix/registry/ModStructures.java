/*
 * Registers a structure type and its piece type in two built-in registries under the shoguns-blast
 * namespace; both run as static field initializers, so they take effect when the class is first
 * loaded.
 */
package com.belmerix.registry;

import com.belmerix.TemplateMod;
import com.belmerix.worldgen.TntZombieCampPiece;
import com.belmerix.worldgen.TntZombieCampStructure;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3773;
import net.minecraft.class_7151;
import net.minecraft.class_7923;

public class ModStructures {

    /**
     * The supplier hands back TntZombieCampStructure.CODEC, binding this type id to that codec.
     */
    public static final class_7151<TntZombieCampStructure> SHOGUNS_VILLAGE_STRUCTURE_TYPE =
            class_2378.method_10230(
                    class_7923.field_41147,
                    class_2960.method_60655("shoguns-blast", "shoguns_village"),
                    () -> TntZombieCampStructure.CODEC
            );

    // Piece type used by the structure
    public static final class_3773 SHOGUNS_VILLAGE_PIECE_TYPE =
            class_2378.method_10230(
                    class_7923.field_41146,
                    class_2960.method_60655("shoguns-blast", "shoguns_village_piece"),
                    TntZombieCampPiece::new
            );

    /**
     * Only logs, but calling it loads the class, which runs both static registrations above if
     * they have not already run.
     */
    public static void initialize() {
        TemplateMod.LOGGER.info("Registering Structures for Mod: shoguns-blast");
    }
}
