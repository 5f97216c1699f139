// Stand-in for Minecraft's StructureAccessor (class_5138).
package net.minecraft;

public class class_5138 {
}
