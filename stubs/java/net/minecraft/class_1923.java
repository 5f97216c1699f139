// Stand-in for Minecraft's ChunkPos (class_1923).
package net.minecraft;

public record class_1923(int x, int z) {
    public int method_8326() {
        return x << 4;
    }

    public int method_8328() {
        return z << 4;
    }

    public int method_33940() {
        return method_8326() + 8;
    }

    public int method_33942() {
        return method_8328() + 8;
    }
}
