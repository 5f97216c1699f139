// Stand-in for Fabric API's BiomeModifications: spawn entries the natural spawner reads.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    public static final List<SpawnEntry> SPAWNS = new ArrayList<>();

    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
        // Only appends to SPAWNS; Fabric API adds the entry to matching biomes.
        SPAWNS.add(new SpawnEntry(selector, group, type, weight, min, max));
    }
}
