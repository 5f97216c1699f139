// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares only eight registries and records each in ALL under its path; Minecraft's Registries
 * declares many more.
 */
public final class class_7923 {
    static final Map<class_2960, class_2378<?>> ALL = new HashMap<>();
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    public static final class_2378<class_2248> field_41175 = create("block");
    public static final class_2378<class_1299<?>> field_41177 = create("entity_type");
    public static final class_2378<class_1792> field_41178 = create("item");
    public static final class_2378<class_7151<?>> field_41147 = create("worldgen/structure_type");
    public static final class_2378<class_3773> field_41146 = create("worldgen/structure_piece");
    public static final class_2378<class_9428> field_50078 = create("map_decoration_type");
    public static final class_2378<class_5712> GAME_EVENT = create("game_event");

    private static <T> class_2378<T> create(String path) {
        class_5321<class_2378<T>> key = class_5321.ofRegistry(path);
        class_2378<T> registry = new class_2378.Impl<>(key);
        ALL.put(key.value(), registry);
        return registry;
    }
}
