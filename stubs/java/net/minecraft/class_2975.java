// Stand-in for Minecraft's ConfiguredFeature (class_2975): a plain tree of a log and a leaves block.
package net.minecraft;

public record class_2975<FC, F>(class_2248 log, class_2248 leaves) {
    /**
     * Always places this fixed tree and returns true; Minecraft's configured feature may fail.
     */
    public boolean method_12862(class_5281 world, class_2794 chunkGenerator, class_5819 random, class_2338 origin) {
        class_3218 target = world.method_8410();
        int height = 4 + random.method_43048(3);
        for (int dy = height - 2; dy <= height + 1; dy++) {
            int r = dy > height - 1 ? 1 : 2;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = origin.method_10069(dx, dy, dz);
                    if (target.method_8320(p).method_26215()) target.method_8652(p, leaves.method_9564(), 3);
                }
            }
        }
        for (int dy = 0; dy < height; dy++) target.method_8652(origin.method_10086(dy), log.method_9564(), 3);
        return true;
    }
}
