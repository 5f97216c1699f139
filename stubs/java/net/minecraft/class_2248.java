// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    /**
     * The default state has no property values, whereas Minecraft's state manager gives each block
     * all of its properties.
     */
    private final class_2680 defaultState = new class_2680(this, Map.of());
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {
    }

    public float blastResistance() {
        return settings.resistance;
    }

    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return null;
    }

    public boolean emitsRedstonePower() {
        return false;
    }

    public class_1792 asItem() {
        return item == null ? class_1802.AIR : item;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return "Block{" + (id != null ? id : settings.key != null ? settings.key.value() : "?") + "}";
    }
}
