// Stand-in for Minecraft's ItemGroups (class_7706).
package net.minecraft;

/**
 * Only three item group keys exist here; Minecraft's ItemGroups defines many.
 */
public final class class_7706 {
    public static final class_5321<class_1761> field_41062 = of("ingredients");
    public static final class_5321<class_1761> field_40205 = of("spawn_eggs");
    public static final class_5321<class_1761> field_40198 = of("redstone_blocks");

    private static class_5321<class_1761> of(String path) {
        return class_5321.method_29179(class_5321.<class_1761>ofRegistry("item_group"), class_2960.method_60655("minecraft", path));
    }
}
