// Stand-in for Minecraft's DataTracker (class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values;

    class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * Ignores entityClass and numbers from one global counter; Minecraft numbers tracked data per
     * entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        values.put(key, value);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data, value);
            return this;
        }

        class_2945 build() {
            return new class_2945(values);
        }
    }
}
