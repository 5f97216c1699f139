// Stand-in for Minecraft's LeavesBlock (class_2397).
package net.minecraft;

public final class class_2397 {
    public static final class_2746 field_11200 = new class_2746("persistent");
}
