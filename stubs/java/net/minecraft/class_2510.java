// Stand-in for Minecraft's StairsBlock (class_2510).
package net.minecraft;

public final class class_2510 {
    public static final class_2754<class_2350> field_11571 = class_2281.field_10768;
}
