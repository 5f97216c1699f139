// Stand-in for Minecraft's MoveThroughVillageGoal (class_1368).
package net.minecraft;

import java.util.function.BooleanSupplier;

/**
 * Never starts here, unlike Minecraft.
 */
public class class_1368 extends class_1352 {
    public class_1368(class_1308 entity, double speed, boolean requiresNighttime, int distance, BooleanSupplier doorPassingThroughGetter) {
    }
}
