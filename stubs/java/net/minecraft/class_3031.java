// Stand-in for Minecraft's Feature (class_3031).
package net.minecraft;

public abstract class class_3031 {
}
