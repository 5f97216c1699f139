// Stand-in for Minecraft's Enchantments (class_1893).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1893 {
    static final List<class_5321<class_1887>> ALL = new ArrayList<>();
    /**
     * Only eight enchantment keys exist here, while Minecraft's Enchantments defines many more.
     */
    public static final class_5321<class_1887> field_9118 = of("sharpness");
    public static final class_5321<class_1887> field_9106 = of("impaling");
    public static final class_5321<class_1887> field_9120 = of("loyalty");
    public static final class_5321<class_1887> field_9103 = of("power");
    public static final class_5321<class_1887> field_9132 = of("piercing");
    public static final class_5321<class_1887> field_9098 = of("quick_charge");
    public static final class_5321<class_1887> field_9111 = of("protection");
    public static final class_5321<class_1887> field_9119 = of("unbreaking");

    private static class_5321<class_1887> of(String path) {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
        ALL.add(key);
        return key;
    }
}
