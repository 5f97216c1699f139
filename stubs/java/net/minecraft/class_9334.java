// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>(class_2960.method_60655("minecraft", "custom_name"));
}
