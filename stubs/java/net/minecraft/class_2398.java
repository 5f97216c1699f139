// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public final class class_2398 {
    /**
     * These nine types are built without being registered, and Minecraft has many more.
     */
    public static final class_2400 field_11221 = of("explosion_emitter");
    public static final class_2400 field_11237 = of("large_smoke");
    public static final class_2400 field_38908 = of("sonic_boom");
    public static final class_2400 field_38002 = of("sculk_soul");
    public static final class_2400 field_38004 = of("sculk_charge_pop");
    public static final class_2400 field_22246 = of("soul_fire_flame");
    public static final class_2400 field_17430 = of("campfire_cosy_smoke");
    public static final class_2400 field_11220 = of("totem_of_undying");
    public static final class_2400 field_49140 = of("gust_emitter_large");

    private static class_2400 of(String path) {
        return new class_2400(class_2960.method_60655("minecraft", path));
    }
}
