/*
 * Boots the mod once for the whole class, then checks what start-up left behind. That covers
 * registry entries under the mod's ids, default attributes, creative tab contents, a trade
 * factory, a payload codec, a biome spawn rule, client model layer, renderers and receiver, the
 * per-tick handlers, and the changed explosion of the warhead entity. Every test shares the state
 * the boot produced, so the tick test puts the static alarm counter back to zero to leave it idle
 * for the others.
 */
package com.belmerix;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.client.SoundDampener;
import com.belmerix.client.renderer.model.TntZombieEntityModel;
import com.belmerix.entity.WarheadTntEntity;
import com.belmerix.network.LeaderDeathPayload;
import com.belmerix.registry.*;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @BeforeAll
    static void boot() {
        StandInLoader.boot();
    }

    /**
     * Builds ids in the mod namespace so each lookup matches the names used at registration.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(TemplateMod.MOD_ID, path);
    }

    /**
     * Fires the entries event for one tab into a fresh collector and maps each added stack to its
     * item. Only what listeners add shows up, not items the tab already held.
     */
    private static List<class_1792> tab(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.stacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void modStartRegistersEverything() {
        // Ten mod-namespaced ids, the same count the asset test pins.
        assertEquals(10, class_7923.field_41172.ids().stream().filter(i -> i.namespace().equals(TemplateMod.MOD_ID)).count());
        assertSame(ModBlocks.WARHEAD_TNT, class_7923.field_41175.get(id("warhead_tnt")));
        assertSame(ModItems.WARHEAD_TNT, class_7923.field_41178.get(id("warhead_tnt")));
        assertSame(ModEntities.TNT_ZOMBIE, class_7923.field_41177.get(id("tnt_zombie")));
        assertSame(ModEntities.TNT_ZOMBIE_VILLAGER, class_7923.field_41177.get(id("tnt_zombie_villager")));
        assertSame(ModEntities.WARHEAD_TNT_ENTITY, class_7923.field_41177.get(id("warhead_tnt")));
        // A non-empty value map shows that each zombie type got default attributes registered.
        assertFalse(FabricDefaultAttributeRegistry.get(ModEntities.TNT_ZOMBIE).values.isEmpty());
        assertFalse(FabricDefaultAttributeRegistry.get(ModEntities.TNT_ZOMBIE_VILLAGER).values.isEmpty());
        assertTrue(tab(class_7706.field_41062).contains(ModItems.TNT_POWDER));
        assertTrue(tab(class_7706.field_40205).contains(ModItems.TNT_ZOMBIE_SPAWN_EGG));
        assertSame(ModStructures.SHOGUNS_VILLAGE_STRUCTURE_TYPE, class_7923.field_41147.get(id("shoguns_village")));
        assertSame(ModStructures.SHOGUNS_VILLAGE_PIECE_TYPE, class_7923.field_41146.get(id("shoguns_village_piece")));
        assertSame(ModMapDecorations.SHOGUNS_VILLAGE_ICON, class_7923.field_50078.get(id("shoguns_village")));
        // Reads the factories stored for this profession and the value 3; exactly one is expected,
        // matched by its simple class name.
        List<class_3853.class_1652> trades = TradeOfferHelper.factories(class_3852.field_17054, 3);
        assertEquals(List.of("SellTntZombieCampMapFactory"), trades.stream().map(f -> f.getClass().getSimpleName()).toList());
        assertSame(LeaderDeathPayload.CODEC, PayloadTypeRegistry.playS2C().codec(LeaderDeathPayload.ID));
        BiomeModifications.SpawnEntry spawn = BiomeModifications.SPAWNS.get(0);
        // Checks type, group, weight 25 and the bounds 1 and 2 as one list, so a failure shows
        // every field at once.
        assertEquals(List.of(ModEntities.TNT_ZOMBIE, class_1311.field_6302, 25, 1, 2), List.of(spawn.type(), spawn.group(), spawn.weight(), spawn.min(), spawn.max()));
        // The selector must accept a context built from class_1937.field_25179.
        assertTrue(spawn.selector().test(new BiomeSelectionContext(class_1937.field_25179)));
    }

    @Test
    void tickHandlersRun() {
        // The world must be added before server.tick runs the queue. The task sets a one-element
        // array because a lambda can only capture effectively final locals.
        MinecraftServer server = new MinecraftServer();
        server.addWorld(new class_3218(server, class_1937.field_25179));
        boolean[] ran = {false};
        TemplateMod.SERVER_TICK_QUEUE.add(() -> ran[0] = true);
        server.tick();
        assertTrue(ran[0]);
        class_638 clientWorld = new class_638();
        class_310 client = new class_310(clientWorld, new class_746(clientWorld));
        // One client tick lowers alarmTicks by one, 5 to 4. Resetting it to 0 keeps the shared
        // static from leaking into other tests.
        SoundDampener.alarmTicks = 5;
        client.tick();
        assertEquals(4, SoundDampener.alarmTicks);
        SoundDampener.alarmTicks = 0;
    }

    @Test
    void clientStartRegistersModelRenderersAndReceiver() {
        // Non-null lookups show that the client start-up ran during boot and registered the model
        // layer, three renderers and the payload receiver.
        assertNotNull(EntityModelLayerRegistry.get(TntZombieEntityModel.TNT_ZOMBIE_MODEL_LAYER));
        assertNotNull(EntityRendererRegistry.get(ModEntities.TNT_ZOMBIE));
        assertNotNull(EntityRendererRegistry.get(ModEntities.TNT_ZOMBIE_VILLAGER));
        assertNotNull(EntityRendererRegistry.get(ModEntities.WARHEAD_TNT_ENTITY));
        assertNotNull(ClientPlayNetworking.receiver(LeaderDeathPayload.ID));
    }

    /**
     * Spawns the TNT, then ticks at most 121 times or until the first explosion record appears. If
     * none appears, get(0) throws and the test fails.
     */
    private static class_3218.ExplosionRecord explode(class_1541 tnt, class_3218 world) {
        world.method_8649(tnt);
        for (int i = 0; i < 121 && world.explosions.isEmpty(); i++) world.tick();
        return world.explosions.get(0);
    }

    @Test
    void mixinsGiveTheWarheadItsPowerAndRoar() {
        class_3218 world = new class_3218(new MinecraftServer(), class_1937.field_25179);
        WarheadTntEntity warhead = new WarheadTntEntity(ModEntities.WARHEAD_TNT_ENTITY, world);
        // The warhead blasts with power 15 and plays the roar.
        assertEquals(15f, explode(warhead, world).power());
        assertTrue(world.sounds.stream().anyMatch(s -> s.sound() == ModSounds.TNT_ZOMBIE_ROAR_1));

        class_3218 plainWorld = new class_3218(new MinecraftServer(), class_1937.field_25179);
        // Builds a plain TNT type under the key minecraft:tnt, so the control case takes the same
        // explosion path without the warhead class.
        class_1299<class_1541> tntType = class_1299.class_1300.method_5903(class_1541::new, class_1311.field_17715)
                .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", "tnt")));
        // The plain TNT keeps power 4 and no roar, so the changes apply only to the warhead.
        assertEquals(4f, explode(new class_1541(tntType, plainWorld), plainWorld).power());
        assertTrue(plainWorld.sounds.stream().noneMatch(s -> s.sound() == ModSounds.TNT_ZOMBIE_ROAR_1));
    }
}
