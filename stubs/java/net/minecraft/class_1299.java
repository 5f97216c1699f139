// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = host("item", (t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037), 0.25f, 0.25f);
    public static final class_1299<class_1506> field_6075 = host("skeleton_horse", class_1506::new, 1.4f, 1.6f);
    public static final class_1299<class_1657> PLAYER = host("player", (t, w) -> new class_1657(w), 0.6f, 1.8f);
    public static final class_1299<class_1665> ARROW = host("arrow", (t, w) -> new class_1665(w, null, null), 0.5f, 0.5f);

    private final class_4049<T> factory;
    final class_1311 group;
    final float width, height, eyeHeight;
    final boolean fireImmune;
    public final int trackingRange, trackingInterval;
    public final class_5321<class_1299<?>> key;

    class_1299(class_1300<T> b, class_5321<class_1299<?>> key) {
        factory = b.factory;
        group = b.group;
        width = b.width;
        height = b.height;
        eyeHeight = b.eyeHeight < 0 ? b.height * 0.85f : b.eyeHeight;
        fireImmune = b.fireImmune;
        trackingRange = b.trackingRange;
        trackingInterval = b.trackingInterval;
        this.key = key;
    }

    /**
     * Sets only the size, so every type here keeps tracking range 5, interval 3 and an eye height
     * of 0.85 of its height; the game sets its own, such as eye height 1.62 and tracking range 32
     * for the player.
     */
    private static <T extends class_1297> class_1299<T> host(String id, class_4049<T> factory, float width, float height) {
        return class_1300.method_5903(factory, class_1311.field_17715).method_17687(width, height)
                .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", id)));
    }

    /**
     * Ignores feature flags; the game's EntityType returns null when the type is not enabled in
     * the world.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return "EntityType[" + key + "]";
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6f, height = 1.8f, eyeHeight = -1;
        private boolean fireImmune;
        private int trackingRange = 5, trackingInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory, group);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_19947() {
            fireImmune = true;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            trackingRange = range;
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            trackingInterval = interval;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
