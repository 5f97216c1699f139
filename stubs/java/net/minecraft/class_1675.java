// Stand-in for Minecraft's ProjectileUtil (class_1675).
package net.minecraft;

public class class_1675 {
    public static class_1268 method_18812(class_1309 entity, class_1792 item) {
        return entity.method_5998(class_1268.field_5808).method_31574(item) ? class_1268.field_5808 : class_1268.OFF_HAND;
    }

    /**
     * Ignores stack and damageModifier, which the game uses to build and scale the arrow.
     */
    public static class_1665 method_18813(class_1309 entity, class_1799 stack, float damageModifier, class_1799 bow) {
        return new class_1665(entity.method_73183(), entity, bow);
    }
}
