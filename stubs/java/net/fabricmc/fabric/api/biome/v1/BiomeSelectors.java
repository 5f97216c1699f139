// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.class_1937;

public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // Compares the dimension key; Fabric API checks the overworld's biome source.
        return context -> class_1937.field_25179.equals(context.dimension());
    }
}
