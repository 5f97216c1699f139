// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6283;
    public class_1309 attacker;
    public int attackedAt;
    private float health;
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 builder = type == null ? null : FabricDefaultAttributeRegistry.get(type);
        (builder != null ? builder : defaultAttributes()).values.forEach((a, v) -> attributes.put(a, new class_1324(v)));
        health = getMaxHealth();
    }

    protected class_5132.class_5133 defaultAttributes() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float getMaxHealth() {
        class_1324 max = method_5996(class_5134.field_23716);
        return max == null ? 20.0f : (float) max.method_6201();
    }

    public float getHealth() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    protected double gravity() {
        return 0.08;
    }

    @Override
    protected void tickMotion() {
        method_6007();
    }

    public void method_6007() {
        move();
    }

    /**
     * Takes the full amount off at once, with no armor, resistance or post-hit invulnerability
     * time, all of which the game's damage applies.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0) return false;
        if (source.attacker() instanceof class_1309 living) {
            attacker = living;
            attackedAt = field_6012;
        }
        method_6033(health - amount);
        if (health > 0) {
            class_3414 hurt = method_6011(source);
            if (hurt != null) method_5783(hurt, 1.0f, method_6017());
            return true;
        }
        class_3414 death = method_6002();
        if (death != null) method_5783(death, 1.0f, method_6017());
        method_6078(source);
        method_31472();
        return true;
    }

    public void method_6078(class_1282 source) {
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    /**
     * Has no baby case; the game's LivingEntity adds 0.5 to the pitch for babies.
     */
    public float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2f + 1.0f;
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        class_1324 damage = method_5996(class_5134.field_23721);
        return target.method_64397(world, world.method_48963().mobAttack(this), damage == null ? 1.0f : (float) damage.method_6201());
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 getEquippedStack(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1799 method_5998(class_1268 hand) {
        return getEquippedStack(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    // Saved as the game saves them: attribute bases, then health, and the equipment.
    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        Map<String, Object> values = ((View) view).values;
        Map<class_6880<class_1320>, Double> bases = new HashMap<>();
        attributes.forEach((a, i) -> bases.put(a, i.method_6201()));
        values.put("attributes", bases);
        values.put("Health", health);
        values.put("equipment", new EnumMap<>(equipment));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        Map<String, Object> values = ((View) view).values;
        ((Map<class_6880<class_1320>, Double>) values.getOrDefault("attributes", Map.of())).forEach((a, v) -> attributes.get(a).method_6192(v));
        if (values.get("Health") instanceof Float saved) method_6033(saved);
        equipment.putAll((Map<class_1304, class_1799>) values.getOrDefault("equipment", Map.of()));
    }

    /**
     * Gives an arrow stack for either item checked and the empty stack otherwise; the game's
     * LivingEntity always returns the empty stack and leaves this to hostile mobs and players.
     */
    public class_1799 method_18808(class_1799 stack) {
        return stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399) ? new class_1799(class_1802.ARROW) : class_1799.field_8037;
    }
}
