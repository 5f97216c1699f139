// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Object> props) {
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Object> next = new HashMap<>(props);
        next.put(property, value);
        return new class_2680(block, Map.copyOf(next));
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T get(class_2769<T> property) {
        return (T) props.get(property);
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.equals(block.settings.tag);
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.settings.full;
    }

    /**
     * Only the one air block counts here; the game also treats cave air and void air as air.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26225() {
        return block.settings.full;
    }

    public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
        return block.settings.full;
    }

    public boolean isSolid() {
        return block.settings.solid;
    }

    public boolean isWater() {
        return block == class_2246.field_10382;
    }

    public boolean isLeaves() {
        return method_26164(class_3481.field_15503);
    }

    @Override
    public String toString() {
        return props.isEmpty() ? block.toString() : block + "" + props;
    }
}
