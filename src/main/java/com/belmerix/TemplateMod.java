/*
 * Registers the mod's sounds, blocks, entities, items, loot tables, structures, map decorations,
 * tags and trades at startup. It also registers one server-to-client payload type and adds an
 * overworld spawn entry for the TNT zombie. It then hooks the end of every server tick. Each tick
 * runs at most one queued task from the shared queue, then ticks the village respawn manager for
 * one fixed world.
 */
package com.belmerix;

import com.belmerix.network.LeaderDeathPayload;
import com.belmerix.registry.ModBlocks;
import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModItems;
import com.belmerix.registry.ModLootTables;
import com.belmerix.registry.ModMapDecorations;
import com.belmerix.registry.ModSounds;
import com.belmerix.registry.ModStructures;
import com.belmerix.registry.ModTags;
import com.belmerix.registry.ModTrades;
import com.belmerix.worldgen.VillageRespawnManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateMod implements ModInitializer {
    public static final String MOD_ID = "shoguns-blast";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Concurrent queue, so any thread may add tasks, but the tick handler polls only one task per
     * server tick. A backlog of five tasks therefore takes five ticks to drain.
     */
    public static final Queue<Runnable> SERVER_TICK_QUEUE = new ConcurrentLinkedQueue<>();

    @Override
    public void onInitialize() {
        ModSounds.initialize();
        ModBlocks.initialize();
        ModEntities.initialize();
        ModItems.initialize();
        ModLootTables.initialize();
        ModStructures.initialize();
        ModMapDecorations.initialize();
        ModTags.initialize();
        ModTrades.initialize();

        // The payload type has to be registered with this codec before the server can send
        // LeaderDeathPayload to clients.
        PayloadTypeRegistry.playS2C().register(LeaderDeathPayload.ID, LeaderDeathPayload.CODEC);

        // Add TNT_ZOMBIE (25 weight, 1-2 at a time)
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6302, ModEntities.TNT_ZOMBIE, 25, 1, 2);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Runnable r = SERVER_TICK_QUEUE.poll();
            if (r != null) r.run();
            // Looks up a single world by its fixed key. Only that world's respawn manager is
            // ticked, and nothing runs while the server returns no world for the key.
            class_3218 world = server.method_3847(class_1937.field_25179);
            if (world != null) {
                VillageRespawnManager.get(world).tick(world);
            }
        });

        LOGGER.info("[{}] Mod initialized.", MOD_ID);
    }
}
