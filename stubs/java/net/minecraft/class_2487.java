// Stand-in for Minecraft's NbtCompound (class_2487).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    public static final Codec<class_2487> field_25128 = Codec.of(nbt -> nbt, data -> (class_2487) data);
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return values.put(key, element) instanceof class_2520 old ? old : null;
    }

    public Optional<class_2499> method_10554(String key) {
        return values.get(key) instanceof class_2499 list ? Optional.of(list) : Optional.empty();
    }

    /**
     * Only a stored Integer counts; the game's compound also reads other numeric tags as ints.
     */
    public int method_68083(String key, int fallback) {
        return values.get(key) instanceof Integer i ? i : fallback;
    }

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
