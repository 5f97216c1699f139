/*
 * Runs a TNT zombie in a booted server and overworld to check whom it targets, its chase, its
 * timed blast and what that blast spares, its spawn rules and its sounds. setUp makes a fresh
 * world and seeds its random with 3. Helpers add zombies, each with its own random seeded 1, and
 * players at y 65, then advance the world tick by tick. Scenario helpers call setUp again to start
 * over.
 */
package com.belmerix.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModItems;
import com.belmerix.registry.ModSounds;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TntZombieTest {
    class_3218 world;

    @BeforeEach
    void setUp() {
        StandInLoader.boot();
        MinecraftServer server = new MinecraftServer();
        server.addWorld(world = new class_3218(server, class_1937.field_25179));
        world.field_9229.source().setSeed(3);
    }

    TntZombieEntity zombie(double x, double z) {
        TntZombieEntity e = new TntZombieEntity(ModEntities.TNT_ZOMBIE, world);
        e.method_5814(x, 65, z);
        e.method_59922().source().setSeed(1);
        world.method_8649(e);
        return e;
    }

    class_3222 player(double x, double z) {
        class_3222 p = new class_3222(world);
        p.method_5814(x, 65, z);
        world.method_8649(p);
        return p;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    /**
     * Pass world.sounds.size() taken before an action to keep only the sounds that action played.
     */
    List<class_3414> soundsFrom(int from) {
        return world.sounds.subList(from, world.sounds.size()).stream().map(class_1937.Sound::sound).toList();
    }

    double speed(TntZombieEntity z) {
        // The chase test expects this to be about 0.3446 while chasing and about 0.2176 after the
        // chase ends.
        return z.method_5996(class_5134.field_23719).method_6201();
    }

    <T> List<T> all(Class<T> type) {
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Builds a fresh world with the zombie at the origin, the player distance blocks along x and
     * an optional wall between them. Returns true if, after two ticks, method_5968 gives that
     * player.
     */
    boolean targeted(double distance, boolean sprinting, boolean sneaking, boolean wall) {
        setUp();
        // Runs only when wall is set, placing stone at x 5 for y 65 to 67.
        for (int y = 65; wall && y < 68; y++) world.method_8652(new class_2338(5, y, 0), class_2246.STONE.method_9564(), 3);
        TntZombieEntity z = zombie(0, 0);
        class_3222 p = player(distance, 0);
        p.setSprinting(sprinting);
        p.setSneaking(sneaking);
        tick(2);
        return z.method_5968() == p;
    }

    @Test
    void huntsSprintersFarAndSneakersOnlyClose() {
        // Sprinting is noticed at 10 blocks through the wall, but walking there is not; sneaking
        // is missed at 8 blocks but noticed at 4.
        assertTrue(targeted(10, true, false, true), "sprinting behind a wall");
        assertFalse(targeted(10, false, false, true), "walking behind a wall");
        assertFalse(targeted(8, false, true, false));
        assertTrue(targeted(4, false, true, false));
    }

    @Test
    void chaseRoarsOnceAndSpeedsUpThenCoolsDown() {
        TntZombieEntity z = zombie(0, 0);
        class_3222 p = player(20, 0);
        p.setSprinting(true);
        tick(10);
        assertTrue(z.isChasing());
        assertEquals(1, Collections.frequency(soundsFrom(0), ModSounds.TNT_ZOMBIE_AGGRO));
        assertEquals(0.3446, speed(z), 0.002);
        // After method_31472 on the player and 20 more ticks, the chase is over, there is still
        // exactly one roar, and the value is back near 0.2176.
        p.method_31472();
        tick(20);
        assertFalse(z.isChasing());
        assertEquals(1, Collections.frequency(soundsFrom(0), ModSounds.TNT_ZOMBIE_AGGRO));
        assertEquals(0.2176, speed(z), 0.002);
    }

    @Test
    void ignitesCloseAndExplodesIntoPowder() {
        TntZombieEntity z = zombie(0, 0);
        player(2, 0);
        // A player 2 blocks away ignites the zombie within one tick; it then has no target and
        // method_6357 on its navigation holds.
        tick(1);
        assertTrue(z.isIgnited());
        assertNull(z.method_5968());
        assertTrue(z.method_5942().method_6357());
        // No explosion has happened by tick 29 (1 + 28); on tick 30 there are five, power 11 and
        // then four of 3.5.
        tick(28);
        assertTrue(world.explosions.isEmpty());
        tick(1);
        assertEquals(List.of(11f, 3.5f, 3.5f, 3.5f, 3.5f), world.explosions.stream().map(class_3218.ExplosionRecord::power).toList());
        assertTrue(z.isRemoved());
        List<class_1542> drops = all(class_1542.class);
        assertTrue(drops.size() >= 1 && drops.size() <= 6);
        assertTrue(drops.stream().allMatch(d -> d.stack.method_31574(ModItems.TNT_POWDER)));
    }

    @Test
    void blastSparesShrinesProtectedBlocksAndSoldiers() {
        // Five block kinds are set at y 60, z 2, x -2 to 2; (0, 60, 0) must end up empty while
        // these five stay.
        List<class_2248> safe = List.of(class_2246.field_10244, class_2246.field_10075, class_2246.field_37577, class_2246.field_10500, class_2246.field_10205);
        for (int i = 0; i < 5; i++) world.method_8652(new class_2338(i - 2, 60, 2), safe.get(i).method_9564(), 3);
        // Ignited directly, so 30 ticks cover the fuse timed in the previous test.
        zombie(0, 0).setIgnited(true);
        tick(30);
        assertTrue(world.explosions.get(0).fire());
        assertFalse(world.fires.isEmpty());
        assertTrue(world.method_8320(new class_2338(0, 60, 0)).method_26215(), "stone breaks");
        for (int i = 0; i < 5; i++) assertTrue(world.method_8320(new class_2338(i - 2, 60, 2)).method_27852(safe.get(i)));

        // A fresh world has a soldier at x -5 tied to a centre at (15, 64, 0) and a player at (0,
        // 5). All five blasts still go off, but without fire, without broken blocks and without
        // harm to the soldier, while the player is hurt.
        setUp();
        TntZombieVillagerEntity soldier = new TntZombieVillagerEntity(ModEntities.TNT_ZOMBIE_VILLAGER, world);
        soldier.method_5814(-5, 65, 0);
        soldier.setVillageCenter(new class_2338(15, 64, 0));
        world.method_8649(soldier);
        class_3222 p = player(0, 5);
        zombie(0, 0).setIgnited(true);
        tick(30);
        assertEquals(5, world.explosions.size());
        assertTrue(world.explosions.stream().noneMatch(class_3218.ExplosionRecord::fire));
        assertTrue(world.blocks.isEmpty(), "no block broken");
        assertTrue(world.fires.isEmpty());
        assertEquals(30f, soldier.getHealth());
        assertTrue(p.getHealth() < 20f);
    }

    @Test
    void spawnsByRuleNaturallyAndByEgg() {
        class_2338 pos = new class_2338(0, 65, 0);
        // nextDouble always returns 0.3, so each nextDouble roll the rule makes has a fixed
        // outcome.
        class_5819 roll = () -> new Random() {
            @Override
            public double nextDouble() {
                return 0.3;
            }
        };
        Predicate<class_2338> may = at -> class_1317.canSpawn(ModEntities.TNT_ZOMBIE, world, class_3730.NATURAL, at, roll);
        // At time 13000 the roll fails in clear weather and passes with rain; each later case
        // changes one condition from that passing setup and must fail.
        world.time = 13000;
        assertFalse(may.test(pos), "0.3 misses the 20% chance");
        world.raining = true;
        assertTrue(may.test(pos));
        world.method_8652(new class_2338(100, 64, 0), class_2246.field_10382.method_9564(), 3);
        assertFalse(may.test(new class_2338(100, 65, 0)), "over water");
        world.difficulty = class_1267.field_5801;
        assertFalse(may.test(pos), "peaceful");
        world.difficulty = class_1267.NORMAL;
        world.time = 1000;
        assertFalse(may.test(pos), "day");
        world.time = 13000;
        zombie(40, 0);
        assertFalse(may.test(pos), "another within 48");

        setUp();
        world.time = 13000;
        player(0, 0);
        // Plain world ticks, up to 2000, must spawn at least one zombie at night near a player;
        // the loop stops at the first.
        for (int i = 0; i < 2000 && all(TntZombieEntity.class).isEmpty(); i++) world.tick();
        assertFalse(all(TntZombieEntity.class).isEmpty());

        setUp();
        class_3222 p = player(0, 0);
        p.setStackInHand(class_1268.field_5808, new class_1799(ModItems.TNT_ZOMBIE_SPAWN_EGG));
        assertEquals(class_1269.field_5812, p.useItemOn(class_1268.field_5808, new class_2338(3, 64, 0)));
        assertEquals(1, all(TntZombieEntity.class).size());
    }

    @Test
    void soundsComeFromTheModsLists() {
        TntZombieEntity z = zombie(0, 0);
        // Sends the zombie toward (10, 65, 0) with method_6337. Over 400 ticks only ambient
        // sounds, field_15233 and field_24065 may play, and at least one ambient sound and
        // field_15233 are required.
        z.method_5942().method_6337(10, 65, 0, 1.0);
        tick(400);
        Set<class_3414> ambient = Set.of(ModSounds.TNT_ZOMBIE_AMBIENT_1, ModSounds.TNT_ZOMBIE_AMBIENT_2, ModSounds.TNT_ZOMBIE_AMBIENT_3);
        List<class_3414> heard = soundsFrom(0);
        assertTrue(heard.stream().anyMatch(ambient::contains));
        assertTrue(heard.contains(class_3417.field_15233));
        assertTrue(heard.stream().allMatch(s -> ambient.contains(s) || s == class_3417.field_15233 || s == class_3417.field_24065), heard::toString);

        // A hit of 1 must play field_14959 and may add only a roar.
        int n = world.sounds.size();
        z.method_64397(world, world.method_48963().generic(), 1);
        List<class_3414> hurt = soundsFrom(n);
        assertTrue(hurt.contains(class_3417.field_14959));
        assertTrue(Set.of(class_3417.field_14959, ModSounds.TNT_ZOMBIE_ROAR_1, ModSounds.TNT_ZOMBIE_ROAR_2).containsAll(hurt));

        // A hit of 100 removes the zombie and plays exactly two sounds: a roar, then the one from
        // field_15152.
        n = world.sounds.size();
        z.method_64397(world, world.method_48963().generic(), 100);
        List<class_3414> death = soundsFrom(n);
        assertTrue(z.isRemoved());
        assertEquals(2, death.size());
        assertTrue(Set.of(ModSounds.TNT_ZOMBIE_ROAR_1, ModSounds.TNT_ZOMBIE_ROAR_2).contains(death.get(0)));
        assertSame(class_3417.field_15152.comp_349(), death.get(1));
    }
}
