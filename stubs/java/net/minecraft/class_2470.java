// Stand-in for Minecraft's BlockRotation (class_2470).
package net.minecraft;

public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public static class_2470 method_16548(class_5819 random) {
        return values()[random.method_43048(4)];
    }
}
