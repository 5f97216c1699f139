// Stand-in for Minecraft's ChunkRandom (class_2919).
package net.minecraft;

import java.util.Random;

public record class_2919(Random source) implements class_5819 {
}
