// Stand-in for Minecraft's RegistryKeys (class_7924).
package net.minecraft;

/**
 * Only nine registry keys appear here; Minecraft's RegistryKeys defines many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry("entity_type");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = class_5321.ofRegistry("worldgen/configured_feature");
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.ofRegistry("worldgen/structure");
    public static final class_5321<class_2378<class_5497>> field_41247 = class_5321.ofRegistry("worldgen/processor_list");
    public static final class_5321<class_2378<class_52>> field_50079 = class_5321.ofRegistry("loot_table");
    public static final class_5321<class_2378<class_9428>> field_50082 = class_5321.ofRegistry("map_decoration_type");
}
