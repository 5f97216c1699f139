// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health");
    public static final class_6880<class_1320> field_23717 = of("follow_range");
    public static final class_6880<class_1320> field_23718 = of("knockback_resistance");
    public static final class_6880<class_1320> field_23719 = of("movement_speed");
    public static final class_6880<class_1320> field_23721 = of("attack_damage");

    /**
     * Holds only the id, without Minecraft's default value and range.
     */
    private static class_6880<class_1320> of(String id) {
        class_1320 attribute = new class_1320(id);
        return () -> attribute;
    }
}
