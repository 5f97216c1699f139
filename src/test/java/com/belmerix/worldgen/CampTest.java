/*
 * Checks where the camp structure accepts a spot, that its one piece queues the build only for the
 * chunk holding the centre, and what TntZombieCampGenerator.startBatchedGeneration builds. The
 * build tests run over height functions set as world.terrainHeight, then inspect blocks, entities,
 * chests and saved data. setUp clears the static SERVER_TICK_QUEUE because placement and
 * generation leave tasks there.
 */
package com.belmerix.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.TemplateMod;
import com.belmerix.entity.TntZombieEntity;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.entity.TntZombieVillagerEntity.CombatClass;
import com.belmerix.registry.ModLootTables;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.function.IntBinaryOperator;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CampTest {
    static final class_2960 CAMP = class_2960.method_60655("shoguns-blast", "shoguns_village");
    MinecraftServer server;
    class_3218 world;

    @BeforeEach
    void setUp() {
        StandInLoader.boot();
        TemplateMod.SERVER_TICK_QUEUE.clear();
        server = new MinecraftServer();
        world = new class_3218(server, class_1937.field_25179);
        server.addWorld(world);
    }

    /**
     * Sets the ground height function and asks the structure for a placement at chunk (0, 0) with
     * a random seeded 1; an empty result means the spot is refused.
     */
    Optional<class_3195.class_7150> place(IntBinaryOperator terrain) throws Exception {
        world.terrainHeight = terrain;
        return ((TntZombieCampStructure) class_3195.load(CAMP)).method_38676(new class_3195.class_7149(
                world.method_14178().method_12129(), new class_7138(), new class_2919(new Random(1)), new class_1923(0, 0), world));
    }

    @Test
    void placementAcceptsFlatDryGroundOnly() throws Exception {
        // Flat ground at 64 puts the start at (8, 65, 8), the chunk's middle one block above the
        // ground. It has a single piece spanning 80 blocks each way and y 50 to 255.
        class_3195.class_7150 pos = place((x, z) -> 64).orElseThrow();
        assertEquals(new class_2338(8, 65, 8), pos.position());
        class_6626 pieces = new class_6626();
        pos.generator().accept(pieces);
        assertEquals(1, pieces.pieces.size());
        assertEquals(new class_3341(-80, 50, -80, 80, 255, 80), pieces.pieces.get(0).method_14935());

        // Ground at 58 beyond x 20 is refused. A height spread of 10 is refused and 9 accepted. A
        // flat surface at 141 is refused and 140 accepted, so the surface counts as height + 1.
        assertTrue(place((x, z) -> x > 20 ? 58 : 64).isEmpty(), "water on the ground at one corner");
        assertTrue(place((x, z) -> x > 20 ? 74 : 64).isEmpty(), "spread of 10");
        assertTrue(place((x, z) -> x > 20 ? 73 : 64).isPresent(), "spread of 9");
        assertTrue(place((x, z) -> 140).isEmpty(), "surface at 141");
        assertTrue(place((x, z) -> 139).isPresent(), "surface at 140");
    }

    @Test
    void pieceQueuesTheBuildOnlyForTheCentreChunk() throws Exception {
        class_3195 camp = class_3195.load(CAMP);
        // Placing at chunk (2, 3) with seed 7 records one start at (40, 65, 56) and queues one
        // task, though 11 × 11 = 121 chunks are generated.
        camp.tryPlace(world, new class_1923(2, 3), 7L);
        assertEquals(1, TemplateMod.SERVER_TICK_QUEUE.size(), "121 chunks generated, one holds the centre");
        assertEquals(List.of(new class_3218.StructureStart(camp, CAMP, new class_2338(40, 65, 56))), world.structureStarts);

        class_6626 pieces = new class_6626();
        ((TntZombieCampStructure) camp).method_38676(new class_3195.class_7149(world.method_14178().method_12129(), new class_7138(),
                new class_2919(new Random(1)), new class_1923(2, 3), world)).orElseThrow().generator().accept(pieces);
        class_3443 piece = pieces.pieces.get(0);
        // For chunk (3, 3), with box x 48 to 63, the piece queues nothing; for chunk (2, 3), with
        // box x 32 to 47 holding centre x 40, it queues one task.
        piece.method_14931(world, new class_5138(), null, null, new class_3341(48, -64, 48, 63, 319, 63), new class_1923(3, 3), null);
        assertEquals(1, TemplateMod.SERVER_TICK_QUEUE.size());
        piece.method_14931(world, new class_5138(), null, null, new class_3341(32, -64, 48, 47, 319, 63), new class_1923(2, 3), null);
        assertEquals(2, TemplateMod.SERVER_TICK_QUEUE.size());
    }

    /**
     * Registers, through method_14183, the two template ids the build reads. The house is 9 × 3 ×
     * 7, floored with field_10075, with one field_10034 at (4, 1, 3) and one field_16540 at (1, 1,
     * 1). The pen is 8 × 1 × 6 with the same floor.
     */
    void houseTemplates() {
        Map<class_2338, class_2680> house = new HashMap<>();
        Map<class_2338, class_2680> pen = new HashMap<>();
        for (int x = 0; x < 9; x++)
            for (int z = 0; z < 7; z++) house.put(new class_2338(x, 0, z), class_2246.field_10075.method_9564());
        house.keySet().stream().filter(p -> p.method_10263() < 8 && p.method_10260() < 6).forEach(p -> pen.put(p, house.get(p)));
        house.put(new class_2338(4, 1, 3), class_2246.field_10034.method_9564());
        house.put(new class_2338(1, 1, 1), class_2246.field_16540.method_9564());
        class_3499 template = new class_3499(new class_2382(9, 3, 7), house);
        world.method_14183().put(class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_1"), template);
        world.method_14183().put(class_2960.method_60655("minecraft", "village/taiga/houses/taiga_animal_pen_1"), new class_3499(new class_2382(8, 1, 6), pen));
    }

    @Test
    void buildLaysTheCampAndItsPeople() {
        houseTemplates();
        // Ground is 64 for |x| up to 16; beyond that, 3 × 3 cells alternate between 64 and 60,
        // with x / 3 truncating toward zero. For example, x 18, z 0 gives 6 + 0 = 6, which is
        // even, so 64, while x 21 gives 7, so 60.
        world.terrainHeight = (x, z) -> Math.abs(x) > 16 && Math.floorMod(x / 3 + z / 3, 2) == 1 ? 60 : 64;

        world.field_9229.source().setSeed(4);
        // Generation is started at y 50, but the saved village and every soldier's centre use y
        // 64.
        TntZombieCampGenerator.startBatchedGeneration(world, new class_2338(0, 50, 0));
        class_2338 c = new class_2338(0, 64, 0);

        world.method_17983().save();
        class_2499 villages = server.savedData.get("tnt_village_tracker").method_10554("Villages").orElseThrow();
        assertEquals(1, villages.size());
        assertEquals(64, villages.method_68582(0).method_68083("Y", 0));
        assertTrue(world.method_8320(c.method_10069(5, 0, 0)).method_27852(class_2246.field_28892), "plaza");
        assertTrue(world.method_8320(c.method_10069(7, 2, -15)).method_27852(class_2246.field_10252), "wall");
        assertTrue(world.method_8320(c.method_10069(9, 5, 9)).method_27852(class_2246.field_41073), "hall pillar");
        assertEquals(0, count(class_2246.field_16540), "template jigsaws replaced by the rule processor");

        // Every soldier within 200 blocks is tied to centre c; exactly five are leaders, and their
        // classes together are every combat class but CAVALRY.
        List<TntZombieVillagerEntity> soldiers = world.method_8390(TntZombieVillagerEntity.class, new class_238(c).method_1014(200), e -> true);
        EnumSet<CombatClass> leaderClasses = EnumSet.noneOf(CombatClass.class);
        for (TntZombieVillagerEntity s : soldiers) {
            assertEquals(c, s.getVillageCenter());
            if (s.isLeader()) leaderClasses.add(s.getCombatClass());
        }
        assertEquals(5, soldiers.stream().filter(TntZombieVillagerEntity::isLeader).count());
        assertEquals(EnumSet.complementOf(EnumSet.of(CombatClass.CAVALRY)), leaderClasses);
        long bosses = world.method_8390(TntZombieEntity.class, new class_238(c).method_1014(200), e -> true).size();
        assertTrue(bosses >= 4 && bosses <= 6, "boss and 3-5 scattered: " + bosses);
        List<TntZombieVillagerEntity> cavalry = soldiers.stream().filter(s -> s.getCombatClass() == CombatClass.CAVALRY).toList();
        // Besides leaders and cavalry there must be house soldiers, and each cavalry soldier must
        // ride a class_1506.
        assertTrue(soldiers.size() - 5 - cavalry.size() > 0, "house soldiers");
        assertFalse(cavalry.isEmpty());
        for (TntZombieVillagerEntity s : cavalry) assertInstanceOf(class_1506.class, s.method_5854());
        // For each non-leader, f is the block under it or under its mount. field_10075 blocks on
        // that level within 6 on both axes must lie on both sides of f along x and along z, which
        // puts the soldier inside a house floor.
        for (TntZombieVillagerEntity s : soldiers) {
            if (s.isLeader()) continue;
            class_2338 f = (s.method_5854() != null ? s.method_5854() : s).method_24515().method_10074();
            List<class_2338> floor = world.blocks.keySet().stream().filter(p -> p.method_10264() == f.method_10264() && world.method_8320(p).method_27852(class_2246.field_10075)
                    && Math.abs(p.method_10263() - f.method_10263()) <= 6 && Math.abs(p.method_10260() - f.method_10260()) <= 6).toList();
            assertTrue(floor.stream().anyMatch(p -> p.method_10263() <= f.method_10263()) && floor.stream().anyMatch(p -> p.method_10263() >= f.method_10263())
                    && floor.stream().anyMatch(p -> p.method_10260() <= f.method_10260()) && floor.stream().anyMatch(p -> p.method_10260() >= f.method_10260()), "stands in its house at " + f);
        }
        // Every field_10075 block below y 70 must sit on a block passing method_26212, or have
        // field_10194 two blocks below it.
        for (class_2338 p : world.blocks.keySet())
            if (p.method_10264() < 70 && world.method_8320(p).method_27852(class_2246.field_10075))
                assertTrue(world.method_8320(p.method_10074()).method_26212(world, p.method_10074())
                        || world.method_8320(p.method_10074().method_10074()).method_27852(class_2246.field_10194), "floor rests on solid ground or a path under it at " + p);
        assertTrue(world.blocks.keySet().stream().anyMatch(p -> world.method_8320(p).method_27852(class_2246.field_10065)
                && world.method_8320(p.method_10084()).method_27852(class_2246.field_10065)), "two-high back wall");

        // The item is dropped at (10, 66, 10) before the queue is drained, and running the queued
        // work must remove it.
        class_1542 dropped = new class_1542(world, 10, 66, 10, new class_1799(class_1802.field_8687));
        world.method_8649(dropped);
        int leavesBefore = count(class_2246.field_42731);
        while (!TemplateMod.SERVER_TICK_QUEUE.isEmpty()) TemplateMod.SERVER_TICK_QUEUE.poll().run();
        assertTrue(count(class_2246.field_42731) > leavesBefore, "trees planted");
        assertTrue(dropped.isRemoved());
        // Three chests at height 4 around (0, 8) must use the shrine loot table; at least one
        // other chest must use a house table.
        for (class_2338 p : List.of(c.method_10069(2, 4, 8), c.method_10069(-2, 4, 8), c.method_10069(0, 4, 9)))
            assertEquals(ModLootTables.VILLAGE_SHRINE, ((class_2595) world.method_8321(p)).lootTable());
        assertTrue(world.blocks.keySet().stream().anyMatch(p -> world.method_8321(p) instanceof class_2595 chest
                && (chest.lootTable() == ModLootTables.VILLAGE_HOUSE || chest.lootTable() == ModLootTables.VILLAGE_HOUSE_RARE)));
    }

    @Test
    void bridgesLeaveTheHouseOverOpenWater() {
        houseTemplates();
        // Ground is 64 in the 33 × 33 square around the origin and along every x or z that is a
        // multiple of 32, negatives included since -32 % 32 is 0. Ground is 60 everywhere else.
        world.terrainHeight = (x, z) -> Math.abs(x) <= 16 && Math.abs(z) <= 16 || x % 32 == 0 || z % 32 == 0 ? 64 : 60;
        world.field_9229.source().setSeed(5);
        TntZombieCampGenerator.startBatchedGeneration(world, new class_2338(0, 50, 0));
        // Every house and pen has one of its people in its middle: a deck on filled water this far from them all is outside every house.
        List<TntZombieVillagerEntity> people = world.method_8390(TntZombieVillagerEntity.class, new class_238(new class_2338(0, 64, 0)).method_1014(200), e -> !e.isLeader());
        // Looks for a field_10194 block at y 62 on field_10520 whose centre is more than 4.5
        // blocks from every non-leader, measured by the larger of the x and z gaps.
        assertTrue(world.blocks.keySet().stream().anyMatch(p -> p.method_10264() == 62 && world.method_8320(p).method_27852(class_2246.field_10194)
                && world.method_8320(p.method_10074()).method_27852(class_2246.field_10520) && people.stream().allMatch(e -> Math.max(Math.abs(e.method_23317() - p.method_10263() - 0.5), Math.abs(e.method_23321() - p.method_10260() - 0.5)) > 4.5)), "a bridge crosses open water");
    }

    int count(class_2248 block) {
        return (int) world.blocks.values().stream().filter(s -> s.method_27852(block)).count();
    }
}
