// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /**
     * Takes world, player, hand and position as separate arguments, unlike Minecraft, which passes
     * one ItemUsageContext.
     */
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
        return class_1269.PASS;
    }

    public class_1792 asItem() {
        return this;
    }

    public class_2960 id() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id != null || settings.key == null ? id : settings.key.value();
    }

    @Override
    public String toString() {
        return String.valueOf(id());
    }

    public static class class_1793 {
        class_5321<class_1792> key;
        class_1299<?> spawnEgg;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_72499(class_1299<?> entityType) {
            spawnEgg = entityType;
            return this;
        }
    }
}
