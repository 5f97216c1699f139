// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    /**
     * Exact Math.sin; Minecraft uses a lookup table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
