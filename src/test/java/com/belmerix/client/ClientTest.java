/*
 * Drives the client against a client world and checks three behaviours. A leader killed on a
 * server world starts an alarm that plays staged sounds and lowers sound categories until they are
 * restored later. Music follows TNT zombies by distance, ages, hands over to a new instance and
 * stops. Renderers copy entity state into render states and model poses. Each test boots the
 * loader and builds a new client. SoundDampener.alarmTicks is static state that both the alarm and
 * the music tests read and set.
 */
package com.belmerix.client;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.audio.TntZombieMusicInstance;
import com.belmerix.client.renderer.TntZombieEntityRenderer;
import com.belmerix.client.renderer.state.TntZombieEntityRenderState;
import com.belmerix.entity.TntZombieEntity;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.entity.WarheadTntEntity;
import com.belmerix.registry.ModBlocks;
import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModSounds;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    class_638 world;
    class_310 client;

    @BeforeEach
    void start() {
        StandInLoader.boot();
        world = new class_638();
        client = new class_310(world, new class_746(world));
    }

    /**
     * Reads the value stored in client.field_1690 for one sound category.
     */
    double volume(class_3419 category) {
        return client.field_1690.method_45578(category).method_41753();
    }

    @Test
    void leaderDeathRunsTheAlarm() {
        MinecraftServer server = new MinecraftServer();
        class_3218 sw = new class_3218(server, class_1937.field_25179);
        server.addWorld(sw);
        // A player in the server world gives the leader's death somewhere to send to.
        sw.method_8649(new class_3222(sw));
        // Starting this category at 0.5 lets the end of the test tell that it returned to its own
        // earlier value.
        client.field_1690.method_45578(class_3419.field_15251).method_41748(0.5);
        killLeader(sw);

        List<Integer> stages = new ArrayList<>();
        // On each tick that adds a sound, records alarmTicks at that moment, marking the stages.
        for (int i = 0; i < 30; i++) {
            int before = world.sounds.size();
            client.tick();
            if (world.sounds.size() > before) stages.add(SoundDampener.alarmTicks);
        }
        // The first two sounds are field_15203 and the heavy death sound, both played at the first
        // stage.
        assertEquals(List.of(class_3417.field_15203, ModSounds.LEADER_DEATH_HEAVY), world.sounds.stream().limit(2).map(class_1937.Sound::sound).toList());
        // While the alarm runs, three categories are held at 0.08 and field_15253 at 0.
        assertEquals(0.08, volume(class_3419.field_15251), 1e-9);
        assertEquals(0.08, volume(class_3419.field_15254), 1e-9);
        assertEquals(0.08, volume(class_3419.field_15248), 1e-9);
        assertEquals(0.0, volume(class_3419.field_15253), 1e-9);
        while (SoundDampener.alarmTicks > 0) {
            int before = world.sounds.size();
            client.tick();
            if (world.sounds.size() > before) stages.add(SoundDampener.alarmTicks);
        }
        // Stages fall at alarmTicks 199, 180, 100 and 50. The three sounds after the first two
        // drop in pitch: 0.72, 0.68, 0.65.
        assertEquals(List.of(199, 180, 100, 50), stages);
        assertEquals(List.of(0.72f, 0.68f, 0.65f), world.sounds.stream().skip(2).map(class_1937.Sound::pitch).toList());
        // The volumes stay lowered at the moment the alarm hits zero, so restoring them takes
        // further ticks.
        assertEquals(0.08, volume(class_3419.field_15251), 1e-9);
        for (int i = 0; i < 10; i++) client.tick();
        // A second death after the first alarm ended runs a full alarm again. Thirty more ticks
        // then bring back 0.5 and 1.0, each category's value from before.
        killLeader(sw);
        do client.tick(); while (SoundDampener.alarmTicks > 0);
        for (int i = 0; i < 30; i++) client.tick();
        assertEquals(0.5, volume(class_3419.field_15251), 1e-9);
        assertEquals(1.0, volume(class_3419.field_15253), 1e-9);
    }

    static void killLeader(class_3218 sw) {
        TntZombieVillagerEntity leader = new TntZombieVillagerEntity(ModEntities.TNT_ZOMBIE_VILLAGER, sw);
        leader.setIsLeader(true);
        sw.method_8649(leader);
        // 1000 damage kills the leader in one hit.
        leader.method_64397(sw, sw.method_48963().method_48829(), 1000);
    }

    TntZombieEntity zombieAt(double x) {
        TntZombieEntity zombie = new TntZombieEntity(ModEntities.TNT_ZOMBIE, world);
        // y and z stay zero, so x alone sets the zombie's distance from the origin.
        zombie.method_5814(x, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    @Test
    void musicFollowsTntZombies() {
        class_1144 sounds = client.method_1483();
        TntZombieEntity far = zombieAt(60);
        client.tick();
        assertTrue(sounds.played.isEmpty());
        // At x 60 no music starts; moved to 20, the music starts on the next tick.
        far.method_5814(20, 0, 0);
        client.tick();
        TntZombieMusicInstance first = (TntZombieMusicInstance) sounds.played.get(0);
        assertEquals(ModSounds.ECHOES_OF_THE_ABYSSAL_WATCHER, first.sound());
        // With a zombie at 5, after 60 ticks the first instance's volume is within half a percent
        // of 0.9 and its position sits on the nearer zombie's x.
        zombieAt(5);
        for (int i = 0; i < 60; i++) client.tick();
        assertEquals(0.9, first.volume(), 0.9 * 0.005);
        assertEquals(5, first.position().field_1352, 1e-9);
        while (sounds.played.size() < 2) client.tick();
        // Ticking until a second instance starts leaves the first aged 521 ticks.
        assertEquals(521, first.getAge());
        TntZombieMusicInstance second = (TntZombieMusicInstance) sounds.played.get(1);
        for (int i = 0; i < 60; i++) client.tick();
        // Sixty ticks later, only the second instance is still playing.
        assertEquals(List.of(second), sounds.playing);
        assertTrue(second.volume() > 0);

        world.entities.clear();
        // With the zombies gone, 62 ticks are enough to silence the music.
        for (int i = 0; i < 62; i++) client.tick();
        assertTrue(sounds.playing.isEmpty());

        zombieAt(5);
        for (int i = 0; i < 10; i++) client.tick();
        assertEquals(1, sounds.playing.size());
        // Setting alarmTicks stops the music within 40 ticks even with a zombie at 5. No new
        // instance starts, leaving three played in all: two before the clear and one after.
        SoundDampener.alarmTicks = 40;
        for (int i = 0; i < 40; i++) client.tick();
        assertTrue(sounds.playing.isEmpty());
        assertEquals(3, sounds.played.size());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    <S> S render(class_1299<?> type, class_1297 entity) {
        class_897 renderer = EntityRendererRegistry.get(type).create(new class_5617.class_5618());
        return (S) renderer.render(entity, 0.5f);
    }

    @Test
    void renderersBuildStatesAndPoses() {
        TntZombieEntityRenderer renderer = (TntZombieEntityRenderer) EntityRendererRegistry.get(ModEntities.TNT_ZOMBIE).create(new class_5617.class_5618());
        TntZombieEntity zombie = new TntZombieEntity(ModEntities.TNT_ZOMBIE, world);
        // age 10 plus partial tick 0.5 gives the 10.5 checked in the state.
        zombie.field_6012 = 10;
        class_630 arm = renderer.model().field_3401, jaw = renderer.model().field_3398.method_32086("iron_jaw");
        renderer.render(zombie, 0.5f);
        // The arm angle is compared across the dormant, chasing and ignited renders, and each
        // change of state must change the pose.
        float dormantArm = arm.field_3654;
        zombie.setChasing(true);
        renderer.render(zombie, 0.5f);
        assertNotEquals(dormantArm, arm.field_3654);
        float chasingArm = arm.field_3654;
        zombie.setIgnited(true);
        zombie.fuseTimer = 5;
        TntZombieEntityRenderState state = renderer.render(zombie, 0.5f);
        assertEquals(10.5f, state.field_53328);
        assertTrue(state.ignited && state.chasing);
        assertEquals(5, state.fuseTimer);
        assertNotEquals(chasingArm, arm.field_3654);
        // With fuseTimer 5, the arm and jaw angles are -3.4 and 0.7 scaled by 25/30; the jaw, for
        // example, is about 0.583.
        assertEquals(-3.4f * 25 / 30, arm.field_3654, 1e-5);
        assertEquals(0.7f * 25 / 30, jaw.field_3654, 1e-5);
        assertEquals("textures/entity/zombie/tnt_zombie_eyes.png", ((class_4606<?, ?>) renderer.features().get(0)).method_23193().texture().method_12832());

        TntZombieVillagerEntity villager = new TntZombieVillagerEntity(ModEntities.TNT_ZOMBIE_VILLAGER, world);
        // The villager's field_53413 is false on its own and true after method_5804 with a zombie.
        assertFalse(this.<class_10087>render(ModEntities.TNT_ZOMBIE_VILLAGER, villager).field_53413);
        villager.method_5804(new TntZombieEntity(ModEntities.TNT_ZOMBIE, world));
        assertTrue(this.<class_10087>render(ModEntities.TNT_ZOMBIE_VILLAGER, villager).field_53413);

        class_10075 tnt = render(ModEntities.WARHEAD_TNT_ENTITY, new WarheadTntEntity(ModEntities.WARHEAD_TNT_ENTITY, world));
        // The warhead entity's render state carries the warhead block's default state.
        assertEquals(ModBlocks.WARHEAD_TNT.method_9564(), tnt.blockState);
    }
}
