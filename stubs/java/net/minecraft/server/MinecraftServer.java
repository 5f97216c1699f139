// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): its worlds, saved data and tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final Map<String, class_2487> savedData = new HashMap<>();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Map<class_5321<class_1937>, class_26> states = new HashMap<>();

    public void addWorld(class_3218 world) {
        worlds.put(world.method_27983(), world);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_26 stateManager(class_5321<class_1937> key) {
        return states.computeIfAbsent(key, k -> new class_26(savedData));
    }

    /**
     * Only END_SERVER_TICK fires here, while the Fabric API also fires START_SERVER_TICK before
     * the worlds tick.
     */
    public void tick() {
        for (class_3218 world : List.copyOf(worlds.values())) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
