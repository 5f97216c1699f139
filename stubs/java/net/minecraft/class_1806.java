// Stand-in for Minecraft's FilledMapItem (class_1806): the filled-map item is class_1802.FILLED_MAP.
package net.minecraft;

public final class class_1806 {
    public static final class_9331<Integer> MAP_ID = new class_9331<>(class_2960.method_60655("minecraft", "map_id"));
    private static int nextId;

    private class_1806() {
    }

    public static class_1799 method_8005(class_3218 world, int x, int z, byte scale, boolean showIcons, boolean unlimitedTracking) {
        class_1799 stack = new class_1799(class_1802.FILLED_MAP);
        stack.method_57379(MAP_ID, nextId++);
        class_22 state = state(world, stack);
        int size = 128 << scale;
        state.centerX = Math.floorDiv(x + 64, size) * size + size / 2 - 64;
        state.centerZ = Math.floorDiv(z + 64, size) * size + size / 2 - 64;
        state.scale = scale;
        state.method_80();
        return stack;
    }

    /**
     * Only sets a flag, while the game colours the map's pixels from the surrounding terrain.
     */
    public static void method_8002(class_3218 world, class_1799 map) {
        class_22 state = state(world, map);
        state.filled = true;
        state.method_80();
    }

    public static class_22 state(class_3218 world, class_1799 map) {
        return world.method_17983().method_17924(class_22.type(map.get(MAP_ID)));
    }
}
