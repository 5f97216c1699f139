/*
 * Adds one trade to the villager pool for one profession at level 3. Each time the trade is
 * rolled, the factory looks for the nearest tagged structure and builds a filled map centered on
 * it, with a decoration and a name. The offer costs emeralds plus a compass. Returning null yields
 * no offer that time, which happens when no structure is found or the decoration id is not
 * registered. initialize must run for the factory to be added at all.
 */
package com.belmerix.registry;

import com.belmerix.TemplateMod;

import java.util.Optional;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1806;
import net.minecraft.class_1914;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import net.minecraft.class_9428;

public class ModTrades {

    // Sells a map to the nearest camp for emeralds plus a compass
    static class SellTntZombieCampMapFactory implements class_3853.class_1652 {

        /**
         * Looked up in the world's registry on every call, so this namespace and path must match a
         * registered entry, or the trade is skipped.
         */
        private static final class_2960 DECORATION_ID = class_2960.method_60655("shoguns-blast", "shoguns_village");

        private final int price;
        private final int maxUses;
        private final int experience;

        SellTntZombieCampMapFactory(int price, int maxUses, int experience) {
            this.price = price;
            this.maxUses = maxUses;
            this.experience = experience;
        }

        @Override
        public class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random) {
            class_2338 villagerPos = entity.method_24515();

            // Search up to 100 chunks away
            class_2338 structurePos = world.method_8487(
                    ModTags.Structures.ON_SHOGUNS_BLAST_MAPS,
                    villagerPos,
                    100,
                    false
            );

            // The structure search runs before the decoration check, so a missing decoration still
            // costs a full search before returning null.
            if (structurePos == null) return null;

            // Guard: only build the trade if the decoration is registered
            Optional<class_6880.class_6883<class_9428>> decorationOpt = world.method_30349()
                    .method_30530(class_7924.field_50082)
                    .method_10223(DECORATION_ID);

            if (decorationOpt.isEmpty()) {
                TemplateMod.LOGGER.warn("[{}] Decoration '{}' not found in registry — skipping map trade.",
                        "shoguns-blast", DECORATION_ID);
                return null;
            }

            // The map is centered on the structure's X and Z only; its Y plays no part here.
            class_1799 mapStack = class_1806.method_8005(
                    world,
                    structurePos.method_10263(),
                    structurePos.method_10260(),
                    (byte) 2,
                    true,
                    true
            );

            // The decoration is placed at the exact structure position under the key "+", using
            // the registry entry checked above.
            class_22.method_110(mapStack, structurePos, "+", decorationOpt.get());
            class_1806.method_8002(world, mapStack);

            mapStack.method_57379(class_9334.field_49631,
                    class_2561.method_43471("filled_map.shoguns-blast.shoguns_village"));

            // With initialize's arguments (14, 12, 10), the offer asks for 14 emeralds and one
            // compass, can be used 12 times and grants 10 experience, with a 0.2 price multiplier.
            class_9306 emeralds = new class_9306(class_1802.field_8687, price);
            class_9306 compass = new class_9306(class_1802.field_8251);

            return new class_1914(
                    emeralds,
                    Optional.of(compass),
                    mapStack,
                    maxUses,
                    experience,
                    0.2F
            );
        }
    }

    public static void initialize() {
        TemplateMod.LOGGER.info("Registering Custom Trades for shoguns-blast");

        TradeOfferHelper.registerVillagerOffers(
                class_3852.field_17054,
                3,
                factories -> factories.add(new SellTntZombieCampMapFactory(14, 12, 10))
        );
    }
}
