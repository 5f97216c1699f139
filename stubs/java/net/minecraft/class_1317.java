// Stand-in for Minecraft's SpawnRestriction (class_1317).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> PREDICATES = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        // Drops location and heightmap; a repeat replaces the predicate, where Minecraft throws.
        PREDICATES.put(type, predicate);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean canSpawn(class_1299<?> type, class_3218 world, class_3730 reason, class_2338 pos, class_5819 random) {
        class_4306 predicate = PREDICATES.get(type);
        return predicate == null || predicate.test(type, world, reason, pos, random);
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
