// Stand-in for Minecraft's RevengeGoal (class_1399).
package net.minecraft;

import java.util.Arrays;

public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private Class<?>[] noHelpTypes;
    private boolean groupRevenge;
    private int lastAttackedAt = -1;

    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
        super(mob);
        this.noRevengeTypes = noRevengeTypes;
    }

    public class_1399 method_6318(Class<?>... noHelpTypes) {
        groupRevenge = true;
        this.noHelpTypes = noHelpTypes;
        return this;
    }

    /**
     * Leaves out the game's universal-anger rule check, which keeps players out while that rule is
     * on.
     */
    @Override
    public boolean method_6264() {
        class_1309 attacker = field_6660.attacker;
        return field_6660.attackedAt != lastAttackedAt && attacker != null
                && Arrays.stream(noRevengeTypes).noneMatch(c -> c.isInstance(attacker)) && canTrack(attacker);
    }

    @Override
    public void start() {
        class_1309 attacker = field_6660.attacker;
        field_6660.method_5980(attacker);
        lastAttackedAt = field_6660.attackedAt;
        if (!groupRevenge) return;
        double range = followRange();
        // Helpers skip no teammates of the attacker, unlike the game's goal.
        for (class_1308 ally : field_6660.method_73183().method_8390(field_6660.getClass(), field_6660.method_5829().method_1009(range, 10.0, range),
                m -> m != field_6660 && m.method_5968() == null && Arrays.stream(noHelpTypes).noneMatch(c -> c == m.getClass()))) {
            ally.method_5980(attacker);
        }
    }
}
