// Stand-in for Minecraft's Registry (class_2378).
package net.minecraft;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends class_7225.class_7226<T> {
    /**
     * A duplicate id silently replaces the earlier entry here, where the game's registry rejects
     * it.
     */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    T method_63535(class_2960 id);

    class_6880.class_6883<T> add(class_2960 id, T value);

    class_2960 getId(T value);

    Set<class_2960> ids();

    Collection<class_6880.class_6883<T>> entries();

    default T method_29107(class_5321<T> key) {
        return method_63535(key.value());
    }

    default T get(class_2960 id) {
        return method_63535(id);
    }

    default Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return method_10223(key.value());
    }

    final class Impl<T> implements class_2378<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> byValue = new IdentityHashMap<>();

        public Impl(class_5321<? extends class_2378<T>> key) {
            this.key = key;
        }

        public class_6880.class_6883<T> add(class_2960 id, T value) {
            class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
            byId.put(id, ref);
            byValue.put(value, id);
            return ref;
        }

        public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
            return Optional.ofNullable(byId.get(id));
        }

        public T method_63535(class_2960 id) {
            class_6880.class_6883<T> ref = byId.get(id);
            return ref == null ? null : ref.comp_349();
        }

        public class_2960 getId(T value) {
            return byValue.get(value);
        }

        public Set<class_2960> ids() {
            return byId.keySet();
        }

        public Collection<class_6880.class_6883<T>> entries() {
            return byId.values();
        }

        @Override
        public String toString() {
            return "Registry[" + key.value() + "]";
        }
    }
}
