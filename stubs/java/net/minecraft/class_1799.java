// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count, damage;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item.asItem(), 1);
    }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_1802.AIR;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Only adds to the damage counter; the game's stack also applies Unbreaking and breaks the
     * item at its maximum damage.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage += amount;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.merge(enchantment, level, Math::max);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        return (T) components.get(type);
    }

    public int count() {
        return count;
    }

    public int damage() {
        return damage;
    }

    public Map<class_6880<class_1887>, Integer> enchantments() {
        return enchantments;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
