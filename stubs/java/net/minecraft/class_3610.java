// Stand-in for Minecraft's FluidState (class_3610).
package net.minecraft;

public final class class_3610 {
}
