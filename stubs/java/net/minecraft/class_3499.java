// Stand-in for Minecraft's StructureTemplate (class_3499): a size and the block states at relative positions.
package net.minecraft;

import java.util.Map;

public class class_3499 {
    private final class_2382 size;
    private final Map<class_2338, class_2680> blocks;

    public class_3499(class_2382 size, Map<class_2338, class_2680> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    public class_2382 method_15160() {
        return size;
    }

    public class_3341 method_16187(class_3492 placementData, class_2338 pos) {
        class_2338 a = place(placementData, new class_2338(0, 0, 0), pos);
        class_2338 b = place(placementData, new class_2338(size.method_10263() - 1, size.method_10264() - 1, size.method_10260() - 1), pos);
        return new class_3341(Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260()),
                Math.max(a.method_10263(), b.method_10263()), Math.max(a.method_10264(), b.method_10264()), Math.max(a.method_10260(), b.method_10260()));
    }

    /**
     * The pivot and random arguments are ignored here, and this returns true even for an empty
     * template, where the game's version returns false.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        class_3218 target = world.method_8410();
        blocks.forEach((rel, state) -> {
            class_2338 at = place(placementData, rel, pos);
            for (class_3491 processor : placementData.processors) {
                if (state != null) state = processor.process(world, at, state);
            }
            if (state != null) target.method_8652(at, state, placementData.updateNeighbors ? flags | 1 : flags);
        });
        return true;
    }

    // rel rotated about the template origin (the game's default placement pivot), then moved to pos
    private static class_2338 place(class_3492 data, class_2338 rel, class_2338 pos) {
        int x = rel.method_10263(), z = rel.method_10260();
        class_2338 r = switch (data.rotation) {
            case CLOCKWISE_90 -> new class_2338(-z, rel.method_10264(), x);
            case CLOCKWISE_180 -> new class_2338(-x, rel.method_10264(), -z);
            case COUNTERCLOCKWISE_90 -> new class_2338(z, rel.method_10264(), -x);
            default -> rel;
        };
        return pos.method_10069(r.method_10263(), r.method_10264(), r.method_10260());
    }
}
