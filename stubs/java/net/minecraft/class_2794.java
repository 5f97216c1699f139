// Stand-in for Minecraft's ChunkGenerator (class_2794).
package net.minecraft;

public class class_2794 {
    private final class_1937 world;

    public class_2794(class_1937 world) {
        this.world = world;
    }

    // y above the top block: OCEAN_FLOOR_WG counts only terrain, the other types also standing water
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 view, class_7138 noiseConfig) {
        int top = world.terrainHeight.applyAsInt(x, z);
        return (heightmap == class_2902.class_2903.field_13195 ? top : Math.max(top, world.seaLevel)) + 1;
    }
}
