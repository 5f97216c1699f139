// Stand-in for Minecraft's LocalDifficulty (class_1266).
package net.minecraft;

public record class_1266(class_1267 difficulty) {
}
