// Stand-in for Minecraft's StructureContext (class_6625).
package net.minecraft;

public record class_6625() {
}
