// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943).
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {};
}
