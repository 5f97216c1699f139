// Stand-in for Minecraft's MobEntity (class_1308).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    public boolean persistent;
    private final class_1408 navigation = new class_1408(this);
    private final class_1413 visibility = new class_1413(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        initGoals();
    }

    protected void initGoals() {
    }

    @Override
    public void method_6007() {
        if (!method_73183().method_8608()) {
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
            // A flat one-in-80 chance each tick, where Minecraft's MobEntity raises the chance
            // over time after each ambient sound.
            if (field_5974.method_43048(80) == 0) {
                class_3414 ambient = method_5994();
                if (ambient != null) method_5783(ambient, 1.0f, method_6017());
            }
        }
        super.method_6007();
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1413 method_5985() {
        return visibility;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5971() {
        persistent = true;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public boolean method_5957(class_4538 world) {
        return true;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    protected class_3414 method_5994() {
        return null;
    }

    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float dropChance(class_1304 slot) {
        return dropChances.getOrDefault(slot, 0.085f);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = getEquippedStack(slot);
            // Drops whatever killed the mob, where Minecraft drops equipment that isn't a sure
            // drop only when a player caused the death.
            if (!stack.method_7960() && field_5974.method_43057() < dropChance(slot)) {
                method_73183().method_8649(new class_1542(method_73183(), method_23317(), method_23318(), method_23321(), stack));
            }
        }
    }
}
