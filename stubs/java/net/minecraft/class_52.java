// Stand-in for Minecraft's LootTable (class_52).
package net.minecraft;

public final class class_52 {
}
