// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = of("air");
    public static final class_1792 field_8884 = of("flint_and_steel");
    public static final class_1792 field_8814 = of("fire_charge");
    public static final class_1792 field_8687 = of("emerald");
    public static final class_1792 field_8251 = of("compass");
    public static final class_1792 field_8175 = of("saddle");
    public static final class_1792 field_8371 = of("iron_sword");
    public static final class_1792 field_8475 = of("iron_axe");
    public static final class_1792 field_8547 = of("trident");
    public static final class_1792 field_8102 = of("bow");
    public static final class_1792 field_8399 = of("crossbow");
    public static final class_1792 field_8283 = of("chainmail_helmet");
    public static final class_1792 field_22022 = of("netherite_sword");
    public static final class_1792 field_22025 = of("netherite_axe");
    public static final class_1792 field_22027 = of("netherite_helmet");
    public static final class_1792 field_22028 = of("netherite_chestplate");
    public static final class_1792 field_22029 = of("netherite_leggings");
    public static final class_1792 field_22030 = of("netherite_boots");
    public static final class_1792 ARROW = of("arrow");
    public static final class_1792 FILLED_MAP = of("filled_map");

    /**
     * Every item gets blank settings here, unlike the game, where swords, bows, tridents and
     * armour get durability.
     */
    private static class_1792 of(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
