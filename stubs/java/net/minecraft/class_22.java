// Stand-in for Minecraft's MapState (class_22): kept by the world's state manager as "map_<id>".
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_22 extends class_18 {
    public record Decoration(class_6880<class_9428> type, double x, double z) {}

    public static final class_9331<Map<String, Decoration>> DECORATIONS = new class_9331<>(class_2960.method_60655("minecraft", "map_decorations"));
    /**
     * Only the centre, scale and this stub's filled flag are saved; the game's map state also
     * saves dimension, tracking flags, colours and markers.
     */
    private static final Codec<class_22> CODEC = class_2487.field_25128.xmap(nbt -> {
        class_22 state = new class_22();
        state.centerX = nbt.method_68083("xCenter", 0);
        state.centerZ = nbt.method_68083("zCenter", 0);
        state.scale = (byte) nbt.method_68083("scale", 0);
        state.filled = nbt.method_68083("filled", 0) == 1;
        return state;
    }, state -> {
        class_2487 nbt = new class_2487();
        nbt.method_10569("xCenter", state.centerX);
        nbt.method_10569("zCenter", state.centerZ);
        nbt.method_10569("scale", state.scale);
        nbt.method_10569("filled", state.filled ? 1 : 0);
        return nbt;
    });

    public int centerX, centerZ;
    public byte scale;
    public boolean filled;

    static class_10741<class_22> type(int mapId) {
        return new class_10741<>("map_" + mapId, class_22::new, CODEC, null);
    }

    // the stack's decorations live in its own component, keyed by decoration id, as the game keeps them
    public static void method_110(class_1799 stack, class_2338 pos, String id, class_6880<class_9428> decorationType) {
        Map<String, Decoration> decorations = new LinkedHashMap<>();
        if (stack.get(DECORATIONS) != null) decorations.putAll(stack.get(DECORATIONS));
        decorations.put(id, new Decoration(decorationType, pos.method_10263(), pos.method_10260()));
        stack.method_57379(DECORATIONS, decorations);
    }
}
