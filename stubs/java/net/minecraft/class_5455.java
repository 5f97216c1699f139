// Stand-in for Minecraft's DynamicRegistryManager (class_5455).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();
    private final Map<class_2960, class_2378<?>> registries = new HashMap<>(class_7923.ALL);

    private class_5455() {
        class_2378<class_1887> enchantments = method_30530(class_7924.field_41265);
        for (class_5321<class_1887> key : class_1893.ALL) enchantments.add(key.value(), new class_1887(key.value()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // An unknown key gets a new empty registry where the game throws, so method_46759 is never
        // empty either.
        return (class_2378<E>) registries.computeIfAbsent(key.value(), id -> new class_2378.Impl((class_5321) key));
    }

    @Override
    public <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key) {
        return Optional.of(method_30530(key));
    }
}
