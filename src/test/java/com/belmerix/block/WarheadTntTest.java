/*
 * Checks how the warhead block gets set off and what its primed entity does. Each test gets a new
 * server and world. Helpers place blocks, use items as a player, and find the one primed entity at
 * a position; that lookup also requires the block state there to pass method_26215, which the
 * unprimed checks use in reverse. The cases cover redstone beside the block or present at
 * placement, fire items and their cost outside creative, a burning arrow, a nearby explosion, and
 * the fuse's sound and particle cues up to a power-15 blast.
 */
package com.belmerix.block;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.entity.WarheadTntEntity;
import com.belmerix.registry.ModBlocks;
import com.belmerix.registry.ModItems;
import com.belmerix.registry.ModSounds;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarheadTntTest {
    class_3218 world;

    @BeforeAll
    static void boot() {
        StandInLoader.boot();
    }

    @BeforeEach
    void setUp() {
        MinecraftServer server = new MinecraftServer();
        world = new class_3218(server, class_1937.field_25179);
        server.addWorld(world);
    }

    List<WarheadTntEntity> warheads() {
        return world.entities.stream().filter(WarheadTntEntity.class::isInstance).map(WarheadTntEntity.class::cast).toList();
    }

    WarheadTntEntity primedAt(class_2338 p) {
        // Exactly one warhead must stand at p. Zero fails the same way as two.
        List<WarheadTntEntity> at = warheads().stream().filter(e -> e.method_24515().equals(p)).toList();
        assertEquals(1, at.size());
        assertTrue(world.method_8320(p).method_26215());
        return at.get(0);
    }

    class_2338 set(class_2338 p, class_2248 block) {
        // Sets the default state with flag value 3 and returns the position, so a call can be
        // nested where a position is needed.
        world.method_8652(p, block.method_9564(), 3);
        return p;
    }

    class_2338 warhead(int x) {
        return set(new class_2338(x, 70, 0), ModBlocks.WARHEAD_TNT);
    }

    class_1799 use(class_1657 player, class_1792 item, class_2338 pos) {
        class_1799 stack = new class_1799(item);
        player.setStackInHand(class_1268.field_5808, stack);
        // Every use must return class_1269.field_5812. The stack comes back so callers can check
        // its damage or count afterwards.
        assertSame(class_1269.field_5812, player.useItemOn(class_1268.field_5808, pos));
        return stack;
    }

    @Test
    void redstonePrimesItNextToOrWhenPlacedPowered() {
        class_2338 p = warhead(0);
        // With no power nearby, no entity exists yet and the block still stands.
        assertTrue(warheads().isEmpty() && !world.method_8320(p).method_26215());
        set(p.method_10069(1, 0, 0), class_2246.REDSTONE_BLOCK);
        primedAt(p);

        // The redstone sits one step along x and one step up from the stone at q, beside the spot
        // where the placed warhead is expected.
        class_2338 q = set(new class_2338(10, 69, 0), class_2246.STONE), r = new class_2338(20, 70, 0);
        set(q.method_10069(1, 1, 0), class_2246.REDSTONE_BLOCK);
        use(new class_3222(world), ModItems.WARHEAD_TNT, q);
        primedAt(q.method_10084());
        set(r.method_10069(0, 0, 1), class_2246.REDSTONE_BLOCK);
        primedAt(set(r, ModBlocks.WARHEAD_TNT));
    }

    @Test
    void fireItemsPrimeItAndAreUsedUnlessCreative() {
        class_3222 player = new class_3222(world);
        class_2338 p = warhead(0), q = warhead(10), r = warhead(20), s = warhead(30);
        // Item field_8884 loses one point of damage on use, the primed entity records the player
        // as owner, and the player's stat for that item counts one.
        assertEquals(1, use(player, class_1802.field_8884, p).damage());
        assertSame(player, primedAt(p).method_24921(), "the igniter owns the blast");
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(class_1802.field_8884)));
        // Item field_8814 is used up: the single-item stack becomes empty.
        assertTrue(use(player, class_1802.field_8814, q).method_7960());
        primedAt(q);
        // In creative, neither damage nor count changes, yet both blocks still prime. The
        // field_8884 stat still counts the second use and reaches 2.
        player.creative = true;
        assertEquals(0, use(player, class_1802.field_8884, r).damage());
        assertEquals(1, use(player, class_1802.field_8814, s).count());
        primedAt(r);
        primedAt(s);
        assertEquals(2, player.stats.get(class_3468.field_15372.method_14956(class_1802.field_8884)));
    }

    void shoot(int fireTicks) {
        // Fired from z -2.5 along +z at the block at the origin. The loop stops once the arrow
        // sticks, or after ten ticks at most.
        class_1665 arrow = new class_1665(world, null, null);
        arrow.method_5814(0.5, 70.5, -2.5);
        arrow.method_18800(0, 0, 1);
        arrow.fireTicks = fireTicks;
        world.method_8649(arrow);
        for (int i = 0; i < 10 && !arrow.stuck; i++) world.tick();
        assertTrue(arrow.stuck);
    }

    @Test
    void burningProjectilePrimesIt() {
        class_2338 p = warhead(0);
        // fireTicks 0 is an unlit arrow and must leave the block standing; 100 is a burning one
        // and must prime it.
        shoot(0);
        assertTrue(warheads().isEmpty() && !world.method_8320(p).method_26215());
        shoot(100);
        primedAt(p);
    }

    @Test
    void anotherExplosionChainsItWithAShortFuse() {
        class_2338 p = warhead(0);
        // A power-4 explosion two blocks off in z chains the warhead, and its fuse lands between
        // 15 and 44 inclusive.
        world.method_55117(null, null, null, 0.5, 70.5, 2.5, 4f, false, class_1937.class_7867.field_40891);
        int fuse = primedAt(p).method_6969();
        assertTrue(15 <= fuse && fuse <= 44);
    }

    @Test
    void entityTelegraphsThenExplodesWithPower15() {
        // Spawned with no igniter. The loop covers 119 ticks and must see no explosion; the tick
        // after it must bring one.
        WarheadTntEntity tnt = new WarheadTntEntity(world, 0.5, 65, 0.5, null);
        world.method_8649(tnt);
        List<Integer> hats = new ArrayList<>(), expected = new ArrayList<>();
        float pitch = 0;
        int soulFuse = 0, smokeFuse = 0;
        for (int i = 1; i < 120; i++) {
            int sounds = world.sounds.size(), particles = world.particles.size();
            world.tick();
            int fuse = tnt.method_6969();
            // Expected click cadence: every 10 fuse ticks at 60 and above, every 5 from 30 to 59,
            // and every 2 below 30. For example, fuse 58 is skipped, while 55 and 28 are expected.
            if (fuse % (fuse < 30 ? 2 : fuse < 60 ? 5 : 10) == 0) expected.add(fuse);
            // Scans only the sounds added this tick. Each field_15204 sound is logged with its
            // fuse, and its pitch must exceed the one before.
            for (class_1937.Sound s : world.sounds.subList(sounds, world.sounds.size())) {
                if (s.sound() == class_3417.field_15204.comp_349()) {
                    hats.add(fuse);
                    assertTrue(s.pitch() > pitch);
                    pitch = s.pitch();
                }
            }
            // Keeps the highest fuse at which each particle type appeared. field_38002 must first
            // show below fuse 80, and field_11237 below 40.
            for (class_1937.Particle q : world.particles.subList(particles, world.particles.size())) {
                if (q.type() == class_2398.field_38002) soulFuse = Math.max(soulFuse, fuse);
                if (q.type() == class_2398.field_11237) smokeFuse = Math.max(smokeFuse, fuse);
            }
        }
        assertEquals(expected, hats);
        assertTrue(soulFuse > 0 && soulFuse < 80 && smokeFuse > 0 && smokeFuse < 40);
        assertTrue(world.explosions.isEmpty());
        world.tick();
        // The 120th tick explodes with power 15 and the entity as source. It plays the roar and
        // spawns 13 particles of field_38908.
        assertEquals(15f, world.explosions.get(0).power());
        assertSame(tnt, world.explosions.get(0).entity());
        assertTrue(world.sounds.stream().anyMatch(s -> s.sound() == ModSounds.TNT_ZOMBIE_ROAR_1));
        assertEquals(13, world.particles.stream().filter(q -> q.type() == class_2398.field_38908).count());
    }
}
