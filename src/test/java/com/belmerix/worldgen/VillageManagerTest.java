/*
 * Checks VillageRespawnManager, fetched per world by get and ticked directly by ticks. It covers
 * villages kept through save and reload, replacement waves after losses, a siege ring when a
 * player is at the shrine, and conquest once no leader is left. Soldiers are spawned around the
 * fixed centre C, and soldiers() lists the non-leaders within 200 blocks of it.
 */
package com.belmerix.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.TemplateMod;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.registry.ModEntities;
import java.util.List;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VillageManagerTest {
    static final class_2338 C = new class_2338(0, 64, 0);
    MinecraftServer server;
    class_3218 world;

    @BeforeEach
    void setUp() {
        StandInLoader.boot();
        TemplateMod.SERVER_TICK_QUEUE.clear();
        server = new MinecraftServer();
        world = newWorld(server);
    }

    static class_3218 newWorld(MinecraftServer server) {
        class_3218 world = new class_3218(server, class_1937.field_25179);
        server.addWorld(world);
        return world;
    }

    TntZombieVillagerEntity soldier(double x, double z, boolean leader) {
        TntZombieVillagerEntity e = (TntZombieVillagerEntity) ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
        e.method_5808(x, 65, z, 0, 0);
        e.setVillageCenter(C);
        if (leader) e.setIsLeader(true);
        world.method_8649(e);
        return e;
    }

    List<TntZombieVillagerEntity> soldiers() {
        return world.method_8390(TntZombieVillagerEntity.class, new class_238(C).method_1014(200), e -> !e.isLeader());
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) VillageRespawnManager.get(world).tick(world);
    }

    /**
     * Counts field_15195 sounds in the given world; the tests expect one per conquest.
     */
    long chimes(class_3218 w) {
        return w.sounds.stream().filter(s -> s.sound() == class_3417.field_15195).count();
    }

    @Test
    void villagesSurviveSaveAndReload() {
        VillageRespawnManager.get(world).addVillage(C);
        // The saved data is copied into a new server and world. A chime there after 20 ticks shows
        // the village came back, now with no leader.
        world.method_17983().save();
        MinecraftServer reloaded = new MinecraftServer();
        reloaded.savedData.putAll(server.savedData);
        class_3218 again = newWorld(reloaded);
        for (int i = 0; i < 20; i++) reloaded.tick();
        assertEquals(1, chimes(again), "the reloaded village, without leaders, is conquered");
    }

    @Test
    void lossBringsRevengeWaveOfTheSameSize() {
        VillageRespawnManager.get(world).addVillage(C);
        soldier(2, 2, true);
        List<TntZombieVillagerEntity> first = List.of(soldier(40, 0, false), soldier(0, 40, false), soldier(-40, 0, false));
        ticks(20);
        assertEquals(3, soldiers().size());
        // Two of the three distant soldiers die. Within 20 ticks exactly two new ones appear, each
        // 18.5 to 75 blocks from the block centre (0.5, 0.5), tied to C and given a combat class.
        first.get(0).method_64397(world, world.method_48963().generic(), 1000);
        first.get(1).method_64397(world, world.method_48963().generic(), 1000);
        ticks(20);
        List<TntZombieVillagerEntity> wave = soldiers().stream().filter(s -> !first.contains(s)).toList();
        assertEquals(2, wave.size());
        for (TntZombieVillagerEntity s : wave) {
            double d = Math.hypot(s.method_23317() - 0.5, s.method_23321() - 0.5);
            assertTrue(d >= 18.5 && d <= 75, "distance " + d);
            assertEquals(C, s.getVillageCenter());
            assertNotNull(s.getCombatClass(), "initialised");
        }
        ticks(20);
        assertEquals(3, soldiers().size(), "no wave without a new loss");
        // Moved to x 300, the soldier leaves the 200-block box that soldiers() counts, yet it
        // brings no wave.
        first.get(2).method_5814(300, 65, 0);
        ticks(20);
        assertEquals(2, soldiers().size(), "a soldier out of sight is no loss");
    }

    @Test
    void playerInShrineBringsSiegeRing() {
        VillageRespawnManager.get(world).addVillage(C);
        soldier(3, 3, true);
        class_3222 player = new class_3222(world);
        player.method_5814(5, 65, 5);
        world.method_8649(player);
        // With the player at (5, 65, 5), 20 ticks bring a ring of 48 soldiers between 21 and 22
        // blocks from the centre.
        ticks(20);
        List<TntZombieVillagerEntity> ring = soldiers();
        assertEquals(48, ring.size());
        for (TntZombieVillagerEntity s : ring) {
            double d = Math.hypot(s.method_23317() - 0.5, s.method_23321() - 0.5);
            assertTrue(d > 21 && d <= 22, "distance " + d);
        }
        // Doubling each position, to about 42 to 44 blocks out, does not end the ring.
        for (TntZombieVillagerEntity s : ring) s.method_5814(s.method_23317() * 2, 65, s.method_23321() * 2);
        ticks(20);
        assertEquals(48, soldiers().size(), "ring still standing, though wandered out of the perimeter");
        // Removing 8 leaves 40 and brings no new ring; removing one more leaves 39, and a new 48
        // arrive, giving 39 + 48 = 87.
        for (int i = 0; i < 8; i++) ring.get(i).method_31472();
        ticks(20);
        assertEquals(40, soldiers().size(), "40 are enough");
        ring.get(8).method_31472();
        ticks(20);
        assertEquals(87, soldiers().size(), "39 bring another ring");
    }

    @Test
    void noLeaderLeftConquersOnce() {
        VillageRespawnManager.get(world).addVillage(C);
        TntZombieVillagerEntity leader = soldier(2, 2, true);
        List<TntZombieVillagerEntity> rest = List.of(soldier(30, 0, false), soldier(0, 30, false));
        // The leader at (2, 2) lies in chunk (0, 0); while that chunk is listed as unloaded, no
        // conquest happens.
        world.unloadedChunks.add(new class_1923(0, 0));
        ticks(20);
        assertEquals(0, chimes(world), "leaders in an unloaded chunk are not dead");
        world.unloadedChunks.clear();
        ticks(20);
        // Once the leader is gone there is one chime and method_5805 is false for the rest. After
        // 60 more ticks there is still one chime and no live soldier.
        leader.method_31472();
        ticks(20);
        assertEquals(1, chimes(world));
        for (TntZombieVillagerEntity s : rest) assertFalse(s.method_5805());
        ticks(60);
        assertEquals(1, chimes(world));
        assertTrue(soldiers().stream().noneMatch(class_1297::method_5805), "no waves after the conquest");
    }
}
