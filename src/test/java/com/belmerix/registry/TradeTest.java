/*
 * Checks the level-3 trade of profession class_3852.field_17054, which offers a map to the nearest
 * camp, or no offer when none is in range. Each test boots a fresh world with a player at (300,
 * 65, -200) who receives the offer. clearQueue empties the static SERVER_TICK_QUEUE afterwards,
 * since placing a camp adds tasks that would otherwise carry into the next test.
 */
package com.belmerix.registry;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.TemplateMod;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TradeTest {
    class_3218 world;
    class_3222 cartographer;

    @BeforeEach
    void setUp() {
        StandInLoader.boot();
        MinecraftServer server = new MinecraftServer();
        world = new class_3218(server, class_1937.field_25179);
        server.addWorld(world);
        cartographer = new class_3222(world);
        cartographer.method_5814(300, 65, -200);
    }

    @AfterEach
    void clearQueue() {
        TemplateMod.SERVER_TICK_QUEUE.clear();
    }

    class_1914 offer() {
        List<class_3853.class_1652> factories = TradeOfferHelper.factories(class_3852.field_17054, 3);
        assertEquals(1, factories.size());
        // Builds the offer from the single factory for that player; it returns null when no camp
        // qualifies.
        return factories.get(0).method_7246(world, cartographer, world.method_8409());
    }

    void placeCamp(int chunkX, int chunkZ) throws Exception {
        class_3195.load(class_2960.method_60655("shoguns-blast", "shoguns_village")).tryPlace(world, new class_1923(chunkX, chunkZ), 1L);
    }

    @Test
    void mapToTheNearestCamp() throws Exception {
        placeCamp(-30, 40);
        placeCamp(2, 3);
        // The centre of chunk (2, 3) is (2*16+8, 3*16+8) = (40, 56), far nearer the player than
        // chunk (-30, 40), so the map must point there.
        class_2338 camp = new class_2338(40, 65, 56);
        class_1914 offer = offer();

        assertEquals(new class_9306(class_1802.field_8687, 14), offer.firstBuyItem());
        assertEquals(new class_9306(class_1802.field_8251, 1), offer.secondBuyItem().orElseThrow());
        assertEquals(12, offer.maxUses());
        assertEquals(10, offer.merchantExperience());

        class_1799 map = offer.sellItem();
        assertTrue(map.method_31574(class_1802.FILLED_MAP));
        assertEquals("filled_map.shoguns-blast.shoguns_village", map.get(class_9334.field_49631).getString());
        class_22 state = class_1806.state(world, map);
        // Scale 2 and a centre within 256 blocks of the camp on each axis put the camp on the map.
        assertEquals(2, state.scale);
        assertTrue(Math.abs(state.centerX - camp.method_10263()) < 256 && Math.abs(state.centerZ - camp.method_10260()) < 256, "camp on the map");
        assertTrue(state.filled);
        Map<String, class_22.Decoration> decorations = map.get(class_22.DECORATIONS);
        class_22.Decoration plus = decorations.get("+");
        // There must be exactly one decoration, keyed "+", of the camp's structure type and placed
        // at the camp's x and z.
        assertEquals(List.of("+"), List.copyOf(decorations.keySet()));
        assertEquals(class_2960.method_60655("shoguns-blast", "shoguns_village"), ((class_6880.class_6883<class_9428>) plus.type()).key().value());
        assertEquals(camp.method_10263(), plus.x());
        assertEquals(camp.method_10260(), plus.z());
    }

    @Test
    void noCampInRangeNoOffer() throws Exception {
        assertNull(offer());
        // A camp at chunk x 200 lies outside the search range, so there is still no offer.
        placeCamp(200, 0);
        assertNull(offer(), "3200 blocks away, beyond 100 chunks");
    }
}
