/*
 * Checks the soldiers on a server world. It covers what initialisation draws for class and kit,
 * what leaders carry and keep through save and load, and how leaders and soldiers target and move
 * around a village centre. It also checks how soldiers alert allies and steer a mount, what a
 * leader's death sends and announces, and what the two ranged classes shoot. Each test starts from
 * a new world whose random source has a fixed seed, and the soldier helper fixes every spawned
 * soldier's seed as well, so rolls and movement repeat from run to run. Several tests call setUp
 * again partway through to get a clean world for a new case.
 */
package com.belmerix.entity;

import static com.belmerix.entity.TntZombieVillagerEntity.CombatClass.*;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.entity.TntZombieVillagerEntity.CombatClass;
import com.belmerix.network.LeaderDeathPayload;
import com.belmerix.registry.ModEntities;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoldierTest {
    /**
     * Village centre for the shrine and range tests; fromCentre measures distance from it on x and
     * z only.
     */
    static final class_2338 C = new class_2338(0, 64, 0);
    class_3218 world;

    @BeforeEach
    void setUp() {
        StandInLoader.boot();
        MinecraftServer server = new MinecraftServer();
        server.addWorld(world = new class_3218(server, class_1937.field_25179));
        // Seed 3 fixes the world's random source so the outcomes below repeat.
        world.field_9229.source().setSeed(3);
    }

    TntZombieVillagerEntity soldier(double x, CombatClass cls, class_2338 centre) {
        TntZombieVillagerEntity s = new TntZombieVillagerEntity(ModEntities.TNT_ZOMBIE_VILLAGER, world);
        s.method_5814(x, 65, 0);
        // Each soldier's own random source gets seed 1, so its choices repeat too.
        s.method_59922().source().setSeed(1);
        s.setCombatClass(cls);
        s.setVillageCenter(centre);
        world.method_8649(s);
        return s;
    }

    TntZombieVillagerEntity leader(double x, CombatClass cls, class_2338 centre) {
        TntZombieVillagerEntity l = soldier(x, cls, centre);
        l.setIsLeader(true);
        return l;
    }

    class_3222 player(double x) {
        class_3222 p = new class_3222(world);
        p.method_5814(x, 65, 0);
        world.method_8649(p);
        return p;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    long heard(class_3414 sound) {
        return world.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    double fromCentre(class_1297 e) {
        return Math.hypot(e.method_23317() - C.method_10263(), e.method_23321() - C.method_10260());
    }

    static Map<Object, Integer> enchantments(class_1799 stack) {
        // Maps each enchantment entry to its registry key and level, so key sets compare directly
        // with the constants. An entry that is not a class_6883 fails the cast.
        return stack.enchantments().entrySet().stream().collect(Collectors.toMap(e -> ((class_6880.class_6883<?>) e.getKey()).key(), Map.Entry::getValue));
    }

    static List<Class<?>> combatGoals(class_1308 mob) throws ReflectiveOperationException {
        // Reads the goal selector held in field_6201 by reflection. Keeps only goals of the three
        // combat classes and returns their classes in the selector's order.
        var goals = class_1308.class.getDeclaredField("field_6201");
        goals.setAccessible(true);
        return ((class_1355) goals.get(mob)).method_35115().stream().map(class_4135::method_19058)
                .filter(g -> g instanceof class_1366 || g instanceof class_1380 || g instanceof class_1383).<Class<?>>map(Object::getClass).toList();
    }

    TntZombieVillagerEntity initialised(float low, float high) {
        long seed = 0;
        // Starting r at -1 forces at least one draw. Seeds count up from 1 until new
        // Random(seed).nextFloat() falls in [low, high), and that seed then goes to the world, so
        // the test relies on the world's first roll equalling that float.
        for (float r = -1; r < low || r >= high; r = new Random(++seed).nextFloat()) { }
        world.field_9229.source().setSeed(seed);
        // Created and initialised through method_5943 at C, so class and kit come from that roll.
        var s = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
        s.method_5943(world, world.method_8404(C), class_3730.field_16474, null);
        return s;
    }

    @Test
    void initialiseDrawsClassAndKitFromTheRollBands() throws Exception {
        // Band edges: [0, 0.15) archer, [0.15, 0.30) crossbowman, [0.30, 0.50) spearman, [0.50,
        // 0.75) axeman, [0.75, 1) swordsman. Each kit row gives the class, the main-hand item, the
        // enchantment keys and the expected combat goal.
        float[] bands = {0, 0.15f, 0.30f, 0.50f, 0.75f, 1};
        Object[][] kits = {
            {ARCHER, field_8102, Set.of(class_1893.field_9103), class_1380.class},
            {CROSSBOWMAN, field_8399, Set.of(class_1893.field_9132, class_1893.field_9098), class_1383.class},
            {SPEARMAN, field_8547, Set.of(class_1893.field_9106, class_1893.field_9120), class_1396.class},
            {AXEMAN, field_8475, Set.of(class_1893.field_9118), class_1396.class},
            {SWORDSMAN, field_8371, Set.of(class_1893.field_9118), class_1396.class}};
        for (int i = 0; i < 5; i++) {
            // Probes each band at both ends. Band 1, for example, is tried with rolls in [0.15,
            // 0.16) and [0.29, 0.30), which catches edges assigned to the wrong band.
            for (TntZombieVillagerEntity s : List.of(initialised(bands[i], bands[i] + 0.01f), initialised(bands[i + 1] - 0.01f, bands[i + 1]))) {
                assertEquals(kits[i][0], s.getCombatClass());
                assertTrue(s.method_5998(class_1268.field_5808).method_31574((class_1792) kits[i][1]));
                assertEquals(kits[i][2], enchantments(s.method_5998(class_1268.field_5808)).keySet());
                assertTrue(s.getEquippedStack(class_1304.field_6169).method_31574(field_8283));
                // Every slot must have a drop chance of 0.
                for (class_1304 slot : class_1304.values()) assertEquals(0f, s.dropChance(slot));
                assertEquals(List.of(kits[i][3]), combatGoals(s));
                // Changing class after initialisation must swap the combat goal. The archer row
                // switches to swordsman and gets class_1396; each other row switches to archer and
                // gets class_1380.
                s.setCombatClass(i == 0 ? SWORDSMAN : ARCHER);
                assertEquals(List.of(i == 0 ? class_1396.class : class_1380.class), combatGoals(s));
            }
        }
    }

    static void assertLeader(TntZombieVillagerEntity l, String name, class_1792 weapon) {
        assertEquals(100f, l.getHealth());
        // Leader stats: health 100, a base of 8.0 for field_23721 and 0.30 for field_23719.
        assertEquals(8.0, l.method_5996(class_5134.field_23721).method_6201());
        assertEquals(0.30, l.method_5996(class_5134.field_23719).method_6201());
        assertEquals("Leader - " + name, l.customName.getString());
        assertTrue(l.method_5998(class_1268.field_5808).method_31574(weapon));
        // A bow is exempt from the field_9118 check; any other weapon needs level 1 or more.
        if (weapon != field_8102) assertTrue(enchantments(l.method_5998(class_1268.field_5808)).get(class_1893.field_9118) >= 1);
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        class_1792[] armour = {field_22027, field_22028, field_22029, field_22030};
        // Goes through four armour slots in order, each with its matching piece, field_9119 at 3
        // and field_9111 at 2 or 3.
        for (int i = 0; i < 4; i++) {
            class_1799 piece = l.getEquippedStack(slots[i]);
            assertTrue(piece.method_31574(armour[i]));
            var ench = enchantments(piece);
            assertEquals(3, ench.get(class_1893.field_9119));
            assertTrue(ench.get(class_1893.field_9111) >= 2 && ench.get(class_1893.field_9111) <= 3);
        }
    }

    @Test
    void leadersGetStatsAndNetheriteAndKeepThemThroughSaveAndLoad() {
        assertLeader(leader(0, SWORDSMAN, null), "Swordsman", field_22022);
        assertLeader(leader(0, ARCHER, null), "Archer", field_8102);
        class_2338 centre = new class_2338(7, 64, -3);
        TntZombieVillagerEntity copy = new TntZombieVillagerEntity(ModEntities.TNT_ZOMBIE_VILLAGER, world);
        TntZombieVillagerEntity axeman = leader(0, AXEMAN, centre);
        // 30 damage leaves 70 of 100, and the copy must keep that after readData instead of
        // resetting to full.
        axeman.method_64397(world, world.method_48963().generic(), 30);
        copy.readData(axeman.writeData());
        assertTrue(copy.isLeader());
        assertEquals(AXEMAN, copy.getCombatClass());
        assertEquals(centre, copy.getVillageCenter());
        assertEquals(70f, copy.getHealth(), "a loaded leader keeps its wounds");
        // Every slot's enchantments must match the source, so loading keeps the rolled levels
        // instead of drawing new ones.
        for (class_1304 slot : class_1304.values()) assertEquals(enchantments(axeman.getEquippedStack(slot)), enchantments(copy.getEquippedStack(slot)));
        // Healing the copy to 100 first lets the full leader check pass on it.
        copy.method_6033(100f);
        assertLeader(copy, "Axeman", field_22025);
    }

    @Test
    void leaderGuardsTheShrineAndWalksHome() {
        TntZombieVillagerEntity l = leader(15, AXEMAN, C);
        class_3222 p = player(25);
        // With the leader at 15 and the player at 25, three ticks are enough for the leader to
        // target the player. The player gets one overlay message naming the shrine, and
        // field_14792 plays once.
        tick(3);
        assertSame(p, l.method_5968());
        assertEquals(1, p.messages.size());
        assertTrue(p.messages.get(0).overlay() && p.messages.get(0).text().getString().contains("Shrine of the Leaders"));
        assertEquals(1, heard(class_3417.field_14792));
        p.method_5814(200, 65, 0);
        // Moving the player to x 200 clears the target, and after 60 ticks the leader is back
        // within 10.5 of C.
        tick(60);
        assertNull(l.method_5968());
        assertTrue(fromCentre(l) < 10.5);
    }

    @Test
    void soldiersKeepOutOfTheShrineAndNearTheVillage() {
        TntZombieVillagerEntity s = soldier(5, SWORDSMAN, C);
        tick(1);
        // A soldier at x 5 near C is moved in one tick to x 22.5, on the same line through C.
        assertEquals(22.5, s.method_23317(), 1e-6);
        assertEquals(0, s.method_23321(), 1e-6);

        setUp();
        s = soldier(30, SWORDSMAN, C);
        class_3222 p = player(40);
        tick(1);
        assertSame(p, s.method_5968());
        p.method_5814(10, 65, 0);
        tick(1);
        // A soldier at 30 targets a player at 40, then drops the target once the player stands at
        // 10.
        assertNull(s.method_5968());

        setUp();
        s = soldier(100, SWORDSMAN, C);
        tick(60);
        // From 100 away the soldier walks back toward C and ends under 92 after 60 ticks.
        assertTrue(fromCentre(s) < 92);
    }

    @Test
    void soldierAlertsAlliesOnceAndSteersItsHorse() {
        soldier(0, SWORDSMAN, null);
        TntZombieVillagerEntity ally = soldier(100, SWORDSMAN, null), far = soldier(130, SWORDSMAN, null), leader = leader(-50, SWORDSMAN, null);
        class_3222 p = player(10);
        tick(1);
        // With the player at 10, the soldier at 0 alerts the ally 100 away but neither the one at
        // 130 nor the leader 50 away.
        assertTrue(ally.isAlerted);
        assertSame(p, ally.method_5968());
        assertFalse(far.isAlerted || leader.isAlerted);
        tick(5);
        // The alert sound plays once over six ticks, not once per tick.
        assertEquals(1, heard(class_3417.field_17265));

        setUp();
        class_1506 horse = class_1299.field_6075.method_5883(world, class_3730.NATURAL);
        horse.method_5814(0, 65, 0);
        world.method_8649(horse);
        soldier(0, SWORDSMAN, null).method_5804(horse);
        p = player(12);
        tick(10);
        // A soldier riding the horse hands its target to the horse, which moves past x 1.5 toward
        // the player within ten ticks.
        assertSame(p, horse.method_5968());
        assertTrue(horse.method_23317() > 1.5);
    }

    @Test
    void leaderDeathSendsPayloadAndLastOneConquers() {
        var sent = ServerPlayNetworking.SENT;
        // SENT is static and shared across tests, so it is cleared first.
        sent.clear();
        class_3222 near = player(10), far = player(300);
        TntZombieVillagerEntity a = leader(5, AXEMAN, C), b = leader(-5, ARCHER, C);
        a.method_64397(world, world.method_48963().generic(), 1000);
        // The first leader's death sends the payload to both players, at 10 and at 300. No
        // conquest message is sent while b is still alive.
        assertEquals(Set.of(near, far), sent.stream().map(ServerPlayNetworking.Sent::player).collect(Collectors.toSet()));
        assertTrue(sent.size() == 2 && sent.stream().allMatch(m -> m.id() == LeaderDeathPayload.ID));
        assertTrue(near.messages.isEmpty(), "another leader remains");
        b.method_64397(world, world.method_48963().generic(), 1000);
        // The second death sends two more, four in all. Only the player at 10 gets the conquered
        // message; the one at 300 gets none.
        assertEquals(4, sent.size());
        assertEquals(1, near.messages.size());
        assertTrue(near.messages.get(0).text().getString().contains("The village has been conquered"));
        assertTrue(far.messages.isEmpty());
    }

    @Test
    void archersShootArrowsAndCrossbowmenBolts() {
        for (CombatClass cls : List.of(ARCHER, CROSSBOWMAN)) {
            setUp();
            soldier(0, cls, null);
            player(10);
            // Ticks until any projectile exists, 80 ticks at most, then takes the first one.
            for (int i = 0; i < 80 && world.entities.stream().noneMatch(class_1665.class::isInstance); i++) world.tick();
            class_1665 shot = (class_1665) world.entities.stream().filter(class_1665.class::isInstance).findFirst().orElseThrow();
            class_243 v = shot.method_18798();
            // The shot heads toward the player along +x, faster than 1.4 on x, rising, with no z
            // part. Only the crossbowman's shot records a crossbow as its weapon.
            assertTrue(v.field_1352 > 1.4 && v.field_1351 > 0 && Math.abs(v.field_1350) < 1e-9, v::toString);
            assertEquals(cls == CROSSBOWMAN, shot.weapon != null && shot.weapon.method_31574(field_8399));
        }
    }
}
