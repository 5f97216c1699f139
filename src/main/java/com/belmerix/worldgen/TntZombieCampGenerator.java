/*
 * Builds a large hostile camp around a chosen column: a central shrine complex on a levelled
 * plaza, up to 25 template houses scattered around it, roads, gates, lantern pillars and
 * decorations, plus spawned TNT_ZOMBIE and TNT_ZOMBIE_VILLAGER entities. startBatchedGeneration
 * runs generateCampsiteCore at once, then queues follow-up work on TemplateMod.SERVER_TICK_QUEUE.
 * That work is tree batches, deferred chest placement and dropped-item cleanup. Three lists are
 * created per call and shared between these stages. placedStructures holds every reserved box so
 * later houses and trees keep clear of earlier work. houseNodes holds the path endpoints.
 * deferredChests holds chests that are written, with loot tables, only after all terrain edits are
 * done.
 */
package com.belmerix.worldgen;

import com.google.common.collect.ImmutableList;
import com.belmerix.TemplateMod;
import com.belmerix.entity.TntZombieEntity;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModLootTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1324;
import net.minecraft.class_1506;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2397;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2510;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3481;
import net.minecraft.class_3485;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3730;
import net.minecraft.class_3793;
import net.minecraft.class_3818;
import net.minecraft.class_3819;
import net.minecraft.class_3821;
import net.minecraft.class_3826;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_5819;
import net.minecraft.class_6808;
import net.minecraft.class_7924;

/**
 * Stateless holder of static generation steps; every piece of state lives in the lists passed
 * between its methods, so separate calls to startBatchedGeneration do not share anything.
 */
public class TntZombieCampGenerator {

    /**
     * One chest to be written by placeDeferredChests. When exact is true the chest goes at pos as
     * given; when false, pos is only a starting column and a floor is searched for below it. state
     * is the exact state written, which keeps any facing found in a template.
     */
    public record ChestRequest(class_2338 pos, class_5321<class_52> lootTable, boolean exact, class_2680 state) {}

    /**
     * Compares the current state at pos with the target and writes with flag 2 only when they
     * differ, so repeated passes over the same area skip identical blocks. Nearly every terrain
     * edit in this class goes through here; placeDeferredChests is the exception and writes with
     * flag 3.
     */
    public static void safeSetBlock(class_3218 world, class_2338 pos, class_2680 state) {
        if (!world.method_8320(pos).equals(state)) {
            world.method_8652(pos, state, 2);
        }
    }

    /**
     * Entry point. Everything in generateCampsiteCore runs synchronously before anything is
     * queued, so placedStructures and deferredChests are complete by the time the queued tasks
     * read them. Tasks are added in this order: five tree batches, then chests, then item cleanup.
     */
    public static void startBatchedGeneration(class_3218 world, class_2338 centerRaw) {
        // The height from method_8624 minus one is taken as the surface block row; for example, a
        // reported height of 70 puts center at y 69.
        int centerY = world.method_8624(class_2902.class_2903.field_13203, centerRaw.method_10263(), centerRaw.method_10260()) - 1;
        class_2338 center = new class_2338(centerRaw.method_10263(), centerY, centerRaw.method_10260());

        // Reserved boxes; filled by the core step and only read by the tree batches.
        List<class_3341> placedStructures = new ArrayList<>();
        // Path endpoints; the first entry is center itself, which connectPath skips because its
        // step count is zero.
        List<class_2338> houseNodes = new ArrayList<>();
        // Collected during core generation and consumed once by the queued placeDeferredChests
        // task.
        List<ChestRequest> deferredChests = new ArrayList<>();

        generateCampsiteCore(world, center, placedStructures, houseNodes, deferredChests);

        // Five batches of 40 attempts each, so at most 200 tree or bamboo placements; each lambda
        // captures the same placedStructures list.
        for (int i = 0; i < 5; i++) {
            TemplateMod.SERVER_TICK_QUEUE.add(() -> generateTreeBatch(world, center, 40, placedStructures));
        }

        // Queued after the tree batches, so chests are written once the queued tree work ahead of
        // it in the queue has run.
        TemplateMod.SERVER_TICK_QUEUE.add(() -> placeDeferredChests(world, deferredChests));

        TemplateMod.SERVER_TICK_QUEUE.add(() -> {
            // Covers the ±80 column area that generateCampsiteCore edits plus two blocks of
            // margin, from 30 below to 50 above center's y.
            class_238 cleanupBox = new class_238(center.method_10263() - 82, center.method_10264() - 30, center.method_10260() - 82, center.method_10263() + 82, center.method_10264() + 50, center.method_10260() + 82);
            // Gathers every entity of type field_6052 inside the box; the predicate accepts all of
            // them.
            List<class_1542> droppedItems = world.method_18023(class_1299.field_6052, cleanupBox, e -> true);
            for (class_1542 item : droppedItems) {
                // Each collected entity is discarded; the log line below only appears when at
                // least one was found.
                item.method_31472();
            }
            if (!droppedItems.isEmpty()) {
                TemplateMod.LOGGER.info("[ShogunBlast] Cleaned up {} dropped item(s) from village area at {}.", droppedItems.size(), center);
            }
        });
    }

    /**
     * Runs the whole camp layout in one pass. The order matters: columns are stripped first, then
     * houses are placed with overlap checks, then paths, roads, pillars and gates are laid. After
     * that the plaza is levelled and the shrine is built on it. Later steps overwrite earlier
     * blocks on purpose, such as the wall gaps cut through pillars and the stair cavity cut into
     * the hall.
     */
    private static void generateCampsiteCore(class_3218 world, class_2338 center, List<class_3341> placedStructures, List<class_2338> houseNodes, List<ChestRequest> deferredChests) {
        class_5819 random = world.method_8409();
        class_3485 templateManager = world.method_14183();

        // Reserves a 13×13 box around center, from 12 below to 8 above, before any house is tried,
        // so no house candidate can intersect the middle of the camp.
        placedStructures.add(new class_3341(
                center.method_10263() - 6, center.method_10264() - 12, center.method_10260() - 6,
                center.method_10263() + 6, center.method_10264() + 8, center.method_10260() + 6));
        houseNodes.add(center);

        // Visits 161×161 columns, offsets -80 through 80 on both axes.
        for (int i = -80; i <= 80; i++) {
            for (int j = -80; j <= 80; j++) {
                class_2338 targetPos = center.method_10069(i, 0, j);
                // Uses height type field_13202 here, unlike the field_13203 queries used almost
                // everywhere else.
                int topY = world.method_8624(class_2902.class_2903.field_13202, targetPos.method_10263(), targetPos.method_10260());
                
                // Strip logs and leaves from just above the surface down to the first solid block
                for (int y = topY + 2; y >= topY - 35; y--) {
                    class_2338 p = new class_2338(targetPos.method_10263(), y, targetPos.method_10260());
                    class_2680 state = world.method_8320(p);
                    if (state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15503)) {
                        safeSetBlock(world, p, class_2246.field_10124.method_9564());
                    } else if (state.method_26212(world, p)) {
                        break;
                    }
                }
            }
        }

        // Registers center with VillageRespawnManager for this world right after the surface
        // clearing.
        VillageRespawnManager.get(world).addVillage(center);

        // Spawn 3-5 extra TNT Zombies scattered around the camp
        int extraBosses = 3 + random.method_43048(3);
        for (int b = 0; b < extraBosses; b++) {
            // The sign is chosen by method_43056 and the magnitude is 15 + nextInt(40), giving 15
            // to 54 blocks on each axis. For example, a true sign and a roll of 22 give +37.
            int bx = (random.method_43056() ? 1 : -1) * (15 + random.method_43048(40));
            int bz = (random.method_43056() ? 1 : -1) * (15 + random.method_43048(40));
            int bX = center.method_10263() + bx;
            int bZ = center.method_10260() + bz;
            int by = world.method_8624(class_2902.class_2903.field_13203, bX, bZ);
            
            // Creation can return null; such a spawn is simply skipped, so fewer than the rolled
            // count may appear.
            TntZombieEntity boss = ModEntities.TNT_ZOMBIE.method_5883(world, class_3730.field_16474);
            if (boss != null) {
                // Spawns at the centre of the block column at the reported height, with a yaw of
                // method_43057() times 360.
                boss.method_5808(bX + 0.5, by, bZ + 0.5, random.method_43057() * 360f, 0f);
                boss.method_5971();
                world.method_8649(boss);
            }
        }

        // Six template ids picked uniformly; only the last contains "animal_pen", which later
        // selects the mount branch instead of the interior spawn and chest branch.
        class_2960[] vanillaHouses = {
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_1"),
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_2"),
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_3"),
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_4"),
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_small_house_5"),
                class_2960.method_60655("minecraft", "village/taiga/houses/taiga_animal_pen_1")
        };

        int placedHousesCount = 0;
        // Stops after 60 attempts or 25 successful houses, whichever comes first. Failed lookups
        // and overlaps still use up an attempt.
        for (int i = 0; i < 60 && placedHousesCount < 25; i++) {
            // Magnitude is 15 + nextInt(60), giving 15 to 74 blocks on each axis with a random
            // sign.
            int dx = (random.method_43056() ? 1 : -1) * (15 + random.method_43048(60));
            int dz = (random.method_43056() ? 1 : -1) * (15 + random.method_43048(60));
            class_2338 housePosCand = new class_2338(center.method_10263() + dx, 0, center.method_10260() + dz);
            int houseY = world.method_8624(class_2902.class_2903.field_13203, housePosCand.method_10263(), housePosCand.method_10260());
            housePosCand = new class_2338(housePosCand.method_10263(), houseY, housePosCand.method_10260());

            class_2960 templateId = vanillaHouses[random.method_43048(vanillaHouses.length)];
            // A template id that does not resolve skips the attempt without placing anything.
            Optional<class_3499> optionalTemplate = templateManager.method_15094(templateId);
            if (optionalTemplate.isPresent()) {
                class_3499 template = optionalTemplate.get();

                class_2470 rotation = class_2470.method_16548(random);
                // Applies a random rotation and mirror field_11302, plus processor field_16718. A
                // rule processor also replaces any block matching field_16540 with the default
                // state of field_10124.
                class_3492 placementData = new class_3492()
                        .method_15123(rotation)
                        .method_15125(class_2415.field_11302)
                        .method_15131(false)
                        .method_16184(class_3793.field_16718)
                        .method_16184(new class_3826(ImmutableList.of(
                                new class_3821(
                                        new class_3819(class_2246.field_16540),
                                        class_3818.field_16868,
                                        class_2246.field_10124.method_9564())
                        )));

                // When the processor registry is present and holds "minecraft:zombie_taiga", each
                // of that list's processors is appended after the two added above.
                Optional<class_2378<class_5497>> processorRegistry = world.method_30349()
                        .method_46759(class_7924.field_41247);
                if (processorRegistry.isPresent()) {
                    class_5497 zombieProcessor = processorRegistry.get().method_63535(class_2960.method_60655("minecraft", "zombie_taiga"));
                    if (zombieProcessor != null) {
                        for (class_3491 p : zombieProcessor.method_31027()) {
                            placementData.method_16184(p);
                        }
                    }
                }

                // Shifts the origin back by half the template's X and Z size and down one. For a
                // template 9 wide that is 4 blocks, which puts the template's first layer one
                // below the surface height and roughly centred on the candidate column.
                class_2338 offsetPos = housePosCand.method_10059(new class_2338(template.method_15160().method_10263() / 2, 1, template.method_15160().method_10260() / 2));

                class_3341 candidateBox = template.method_16187(placementData, offsetPos);
                class_3341 houseBox = candidateBox;
                // Midpoints are computed on the unexpanded box: minX + width / 2.0. For example,
                // minX 100 and maxX 108 give a width of 9 and a midpoint of 104.5. These are used
                // as spawn anchors.
                double houseMidX = houseBox.method_35415() + (houseBox.method_35418() - houseBox.method_35415() + 1) / 2.0, houseMidZ = houseBox.method_35417() + (houseBox.method_35420() - houseBox.method_35417() + 1) / 2.0;
                // Grows the footprint by 3 blocks on X and Z but not Y. The overlap test, the
                // decoration bounds, the chest scan and the reserved box stored afterwards all use
                // this grown box.
                candidateBox = new class_3341(
                        candidateBox.method_35415() - 3, candidateBox.method_35416(), candidateBox.method_35417() - 3,
                        candidateBox.method_35418() + 3, candidateBox.method_35419(), candidateBox.method_35420() + 3);

                boolean overlaps = false;
                for (class_3341 existing : placedStructures) {
                    // A single intersection with any reserved box, including the centre box and
                    // earlier houses, rejects this candidate.
                    if (existing.method_14657(candidateBox)) {
                        overlaps = true;
                        break;
                    }
                }
                if (!overlaps) {
                    // Fill the gap beneath the template footprint down to solid ground
                    for (int lx = houseBox.method_35415(); lx <= houseBox.method_35418(); lx++) {
                        for (int lz = houseBox.method_35417(); lz <= houseBox.method_35420(); lz++) {
                            // Fills at most 15 levels below each footprint column with
                            // field_10520, stopping early at the first block for which
                            // method_26212 holds.
                            for (int ly = offsetPos.method_10264() - 1; ly >= offsetPos.method_10264() - 15; ly--) {
                                class_2338 p = new class_2338(lx, ly, lz);
                                class_2680 bs = world.method_8320(p);
                                if (bs.method_26212(world, p)) {
                                    break;
                                }
                                safeSetBlock(world, p, class_2246.field_10520.method_9564());
                            }
                        }
                    }

                    // Places the template with flag 2 using the same random that picked the
                    // rotation.
                    template.method_15172(world, offsetPos, offsetPos, placementData, random, 2);

                    // Decorate the surroundings of the house
                    decorateHouseJapanese(world, offsetPos, candidateBox, random);

                    // Build bridges if hovering over water
                    buildWaterBridge(world, offsetPos, candidateBox, houseBox);

                    boolean chestFound = false;
                    // The pen check uses the path part of the template id.
                    if (templateId.method_12832().contains("animal_pen")) {
                        // Spawn two mounts in the pen, each with a rider
                        for (int h = 0; h < 2; h++) {
                            class_1506 horse = class_1299.field_6075.method_5883(world, class_3730.field_16474);
                            if (horse != null) {
                                // Two mounts are placed one block apart on X, starting from the
                                // footprint midpoint, one level above the origin.
                                horse.method_5808(houseMidX + h, offsetPos.method_10264() + 1, houseMidZ, 0, 0);
                                horse.method_6766(true);
                                horse.method_5971();
                                // Equip the mount and raise its base speed
                                horse.method_5673(class_1304.field_55946, new class_1799(class_1802.field_8175));
                                class_1324 speedAttr = horse.method_5996(class_5134.field_23719);
                                if (speedAttr != null) {
                                    // Sets the base value of the field_23719 attribute to 0.32;
                                    // when the attribute is absent the mount keeps its default.
                                    speedAttr.method_6192(0.32);
                                }
                                world.method_8649(horse);

                                // Spawn cavalry rider TNT Zombie Villager
                                TntZombieVillagerEntity cavalry = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
                                if (cavalry != null) {
                                    cavalry.method_5808(horse.method_23317(), horse.method_23318(), horse.method_23321(), 0, 0);
                                    // The rider is initialised with the local difficulty at the
                                    // mount's block before forceCavalryClass is applied. It is
                                    // linked to the camp's center, not to shrineCenter.
                                    cavalry.method_5943(world, world.method_8404(horse.method_24515()), class_3730.field_16474, null);
                                    cavalry.forceCavalryClass(world, world.method_8404(horse.method_24515()));
                                    cavalry.setVillageCenter(center);
                                    cavalry.method_5971();
                                    world.method_8649(cavalry);
                                    // Mounting happens after both entities have been added to the
                                    // world.
                                    cavalry.method_5804(horse);
                                }
                            }
                        }
                    } else {
                        // Spawn TNT Zombie Villagers inside the house
                        for (int v = 0, villagers = 2 + random.method_43048(3); v < villagers; v++) {
                            TntZombieVillagerEntity zv = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
                            if (zv != null) {
                                zv.method_5808(houseMidX + v, offsetPos.method_10264() + 1, houseMidZ, 0, 0);
                                zv.method_5943(world, world.method_8404(zv.method_24515()), class_3730.field_16474, null);
                                zv.setVillageCenter(center);
                                zv.method_5971();
                                world.method_8649(zv);
                            }
                        }
                    }

                    // Only non-pen templates get chests. The scan covers the grown box over its
                    // full height, so any field_10034 block left by the template anywhere in that
                    // volume is collected.
                    if (!templateId.method_12832().contains("animal_pen")) {
                        for (int lx = candidateBox.method_35415(); lx <= candidateBox.method_35418(); lx++) {
                            for (int lz = candidateBox.method_35417(); lz <= candidateBox.method_35420(); lz++) {
                                for (int ly = candidateBox.method_35416(); ly <= candidateBox.method_35419(); ly++) {
                                    class_2338 bp = new class_2338(lx, ly, lz);
                                    if (world.method_8320(bp).method_27852(class_2246.field_10034)) {
                                        // Rare table with probability 0.30 per chest, otherwise
                                        // the regular house table.
                                        class_5321<class_52> table = random.method_43057() < 0.30f ? ModLootTables.VILLAGE_HOUSE_RARE : ModLootTables.VILLAGE_HOUSE;
                                        class_2680 originalState = world.method_8320(bp);
                                        deferredChests.add(new ChestRequest(bp, table, true, originalState));
                                        // Remove the chest for now; it is placed again with its loot table later
                                        safeSetBlock(world, bp, class_2246.field_10124.method_9564());
                                        chestFound = true;
                                    }
                                }
                            }
                        }

                        // When the template held no chest, one fallback request is added at the
                        // floored midpoint, one above the origin. It is marked inexact so that
                        // placeDeferredChests searches downward for a floor.
                        if (!chestFound) {
                            int cx = (int) Math.floor(houseMidX);
                            int cz = (int) Math.floor(houseMidZ);
                            int baseY = offsetPos.method_10264() + 1;
                            class_5321<class_52> table = random.method_43057() < 0.30f ? ModLootTables.VILLAGE_HOUSE_RARE : ModLootTables.VILLAGE_HOUSE;
                            class_2338 chestPos = new class_2338(cx, baseY, cz);
                            deferredChests.add(new ChestRequest(chestPos, table, false, class_2246.field_10034.method_9564()));
                        }
                    }

                    // Only accepted houses reserve space and add a path endpoint.
                    placedStructures.add(candidateBox);
                    // Stores the surface column position, not offsetPos, so paths aim at the
                    // middle of the house footprint.
                    houseNodes.add(housePosCand);
                    placedHousesCount++;
                }
            }
        }

        // Connect each house to the center with a path
        class_2680 pathState = class_2246.field_10194.method_9564();
        // Each house is joined to center in list order; the first node is center itself and
        // produces nothing.
        for (class_2338 houseNode : houseNodes) {
            connectPath(world, houseNode, center, pathState);
        }

        // Lay 5-block wide roads along both axes outward from the shrine
        for (int r = 13; r < 85; r++) {
            for (int w = -2; w <= 2; w++) {
                class_2338[] axes = {
                        center.method_10069(w, 0, -r), center.method_10069(w, 0, r), // Z-direction spanning 5 blocks
                        center.method_10069(r, 0, w), center.method_10069(-r, 0, w)  // X-direction spanning 5 blocks
                };
                for (class_2338 axis : axes) {
                    // Each road block sits at its own column's reported height minus one, so roads
                    // follow the terrain instead of being flat.
                    int roadY = world.method_8624(class_2902.class_2903.field_13203, axis.method_10263(), axis.method_10260()) - 1;
                    class_2338 p = new class_2338(axis.method_10263(), roadY, axis.method_10260());
                    // Columns whose surface block fails method_26212 are left untouched, which
                    // leaves gaps over such spots.
                    if (world.method_8320(p).method_26212(world, p)) {
                        // The two outer edge blocks differ from the inner three
                        if (Math.abs(w) == 2) {
                            safeSetBlock(world, p, class_2246.field_23873.method_9564());
                        } else {
                            safeSetBlock(world, p, class_2246.field_10194.method_9564());
                        }
                        // Clear the block above the road surface
                        safeSetBlock(world, p.method_10084(), class_2246.field_10124.method_9564());
                    }
                }
            }
        }

        // Place lantern pillars alongside the roads every 15 blocks
        for (int r = 18; r < 80; r += 15) {
            buildStoneLanternPillar(world, center.method_10069(4, 0, -r));
            buildStoneLanternPillar(world, center.method_10069(-4, 0, -r));
            buildStoneLanternPillar(world, center.method_10069(4, 0, r));
            buildStoneLanternPillar(world, center.method_10069(-4, 0, r));
            buildStoneLanternPillar(world, center.method_10069(r, 0, 4));
            buildStoneLanternPillar(world, center.method_10069(r, 0, -4));
            buildStoneLanternPillar(world, center.method_10069(-r, 0, 4));
            buildStoneLanternPillar(world, center.method_10069(-r, 0, -4));
        }

        // Place torii gates across the four roads
        int[] gateRadiuses = {35, 65};
        for (int r : gateRadiuses) {
            // true makes the gate span X across a road that runs along Z.
            placedStructures.add(buildRoadTorii(world, center.method_10069(0, 0, -r), true)); // North road
            placedStructures.add(buildRoadTorii(world, center.method_10069(0, 0, r), true));  // South road
            placedStructures.add(buildRoadTorii(world, center.method_10069(r, 0, 0), false)); // East road
            placedStructures.add(buildRoadTorii(world, center.method_10069(-r, 0, 0), false));// West road
        }

        // Level a 33x33 plaza platform at the average surface height
        int shrineFootprintSum = 0;
        int shrineSamples = 0;
        // Samples a 9×9 grid at 4-block spacing, 81 samples, each being the reported height minus
        // one. For example, a sum of 5670 gives a plaza base y of 70. Because the sample count is
        // fixed at 81, the center-y fallback is not reached with these bounds.
        for (int sx = -16; sx <= 16; sx += 4) {
            for (int sz = -16; sz <= 16; sz += 4) {
                shrineFootprintSum += world.method_8624(class_2902.class_2903.field_13203, center.method_10263() + sx, center.method_10260() + sz) - 1;
                shrineSamples++;
            }
        }
        int shrineBaseY = shrineSamples > 0 ? shrineFootprintSum / shrineSamples : center.method_10264();
        class_2338 shrineCenter = new class_2338(center.method_10263(), shrineBaseY, center.method_10260());

        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                // Clear the column from the base up to just above its surface
                int colSurface = world.method_8624(class_2902.class_2903.field_13203, shrineCenter.method_10263() + x, shrineCenter.method_10260() + z) - 1;
                // Clears from the plaza base up to whichever is higher, two above this column's
                // own surface or base+1. This reaches hills that rise above the later 30-block
                // clearing.
                for (int y = shrineBaseY; y <= Math.max(shrineBaseY + 1, colSurface + 2); y++) {
                    safeSetBlock(world, new class_2338(shrineCenter.method_10263() + x, y, shrineCenter.method_10260() + z), class_2246.field_10124.method_9564());
                }

                // Fill the foundation below the plaza down to solid ground
                for (int y = shrineBaseY - 1; y >= shrineBaseY - 20; y--) {
                    class_2338 p = new class_2338(shrineCenter.method_10263() + x, y, shrineCenter.method_10260() + z);
                    class_2680 bs = world.method_8320(p);
                    if (bs.method_26212(world, p)) {
                        break;
                    }
                    safeSetBlock(world, p, class_2246.field_10056.method_9564());
                }

                // Concentric bands by Chebyshev distance: 14–16 use field_10552, 12–13 use
                // field_10056, and the inside uses field_28892. For example, x 13, z 0 falls in
                // the middle band.
                boolean isOuter = Math.abs(x) >= 14 || Math.abs(z) >= 14;
                boolean isMid = Math.abs(x) >= 12 || Math.abs(z) >= 12;
                class_2680 baseBlock = isOuter ? class_2246.field_10552.method_9564() :
                                                           (isMid ? class_2246.field_10056.method_9564() :
                                                                    class_2246.field_28892.method_9564());
                safeSetBlock(world, new class_2338(shrineCenter.method_10263() + x, shrineBaseY, shrineCenter.method_10260() + z), baseBlock);
                
                // Clear the space above the plaza
                for (int y = shrineBaseY + 1; y <= shrineBaseY + 30; y++) {
                    safeSetBlock(world, new class_2338(shrineCenter.method_10263() + x, y, shrineCenter.method_10260() + z), class_2246.field_10124.method_9564());
                }
            }
        }

        // Raise the 3-high perimeter wall around the temple complex
        for (int side = -15; side <= 15; side++) {
            for (int h = 1; h <= 3; h++) {
                // North / South Walls
                safeSetBlock(world, shrineCenter.method_10069(side, h, -15), class_2246.field_10252.method_9564());
                safeSetBlock(world, shrineCenter.method_10069(side, h, 15), class_2246.field_10252.method_9564());
                // West / East Walls
                safeSetBlock(world, shrineCenter.method_10069(-15, h, side), class_2246.field_10252.method_9564());
                safeSetBlock(world, shrineCenter.method_10069(15, h, side), class_2246.field_10252.method_9564());
            }
        }
        // Pillars at the corners & mid-points of the perimeter
        int[][] wallPillars = {
                {-15, -15}, {15, -15}, {-15, 15}, {15, 15},
                {0, -15}, {0, 15}, {-15, 0}, {15, 0}
        };
        // Corner and midpoint pillars rise to height 5, above the 3-high wall, and take a
        // field_22110 cap at height 6.
        for (int[] pw : wallPillars) {
            for (int h = 1; h <= 5; h++) {
                safeSetBlock(world, shrineCenter.method_10069(pw[0], h, pw[1]), class_2246.field_10552.method_9564());
            }
            // Cap on top of each pillar
            safeSetBlock(world, shrineCenter.method_10069(pw[0], 6, pw[1]), class_2246.field_22110.method_9564());
        }
        // 5-block wide entrances in the middle of all four walls
        for (int g = -2; g <= 2; g++) {
            for (int h = 1; h <= 4; h++) {
                safeSetBlock(world, shrineCenter.method_10069(g, h, -15), class_2246.field_10124.method_9564());
                safeSetBlock(world, shrineCenter.method_10069(g, h, 15), class_2246.field_10124.method_9564());
                safeSetBlock(world, shrineCenter.method_10069(-15, h, g), class_2246.field_10124.method_9564());
                safeSetBlock(world, shrineCenter.method_10069(15, h, g), class_2246.field_10124.method_9564());
            }
        }

        // Pave the raised temple deck
        // Base layer at Y=1
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                safeSetBlock(world, shrineCenter.method_10069(x, 1, z), class_2246.field_28900.method_9564());
                
                // Second layer at Y=2 for the inner area
                if (Math.abs(x) <= 10 && Math.abs(z) <= 10) {
                    // The second layer only covers 21×21, so the ring at distance 11–12 stays one
                    // block lower.
                    safeSetBlock(world, shrineCenter.method_10069(x, 2, z), class_2246.field_28896.method_9564());
                }
                 // Border ring along the deck edge
                 if ((Math.abs(x) == 12 || Math.abs(z) == 12) && Math.abs(x) <= 12 && Math.abs(z) <= 12) {
                     safeSetBlock(world, shrineCenter.method_10069(x, 1, z), class_2246.field_28904.method_9564());
                 }
             }
         }
         // Stairs leading up onto the deck from all four sides (Y=1 and Y=2)
        for (int i = -4; i <= 4; i++) {
            safeSetBlock(world, shrineCenter.method_10069(i, 1, 13), 
                class_2246.field_28901.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043));
            safeSetBlock(world, shrineCenter.method_10069(i, 1, -13), 
                class_2246.field_28901.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035));
            safeSetBlock(world, shrineCenter.method_10069(13, 1, i), 
                class_2246.field_28901.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039));
            safeSetBlock(world, shrineCenter.method_10069(-13, 1, i), 
                class_2246.field_28901.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034));
                
            safeSetBlock(world, shrineCenter.method_10069(i, 2, 12), 
                class_2246.field_28897.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043));
            safeSetBlock(world, shrineCenter.method_10069(i, 2, -12), 
                class_2246.field_28897.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035));
            safeSetBlock(world, shrineCenter.method_10069(12, 2, i), 
                class_2246.field_28897.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039));
            safeSetBlock(world, shrineCenter.method_10069(-12, 2, i), 
                class_2246.field_28897.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034));
        }

        // Cherry trees in the corners of the shrine plaza
        buildSakuraTree(world, shrineCenter.method_10069(10, 3, 10));
        buildSakuraTree(world, shrineCenter.method_10069(-10, 3, 10));
        buildSakuraTree(world, shrineCenter.method_10069(10, 3, -10));
        buildSakuraTree(world, shrineCenter.method_10069(-10, 3, -10));

        // Construct the main hall
        
        // Corner pillars from Y=3 to Y=11
        for (int y = 3; y <= 11; y++) {
            for (int px : new int[]{-9, 9}) {
                for (int pz : new int[]{-9, 9}) {
                    safeSetBlock(world, shrineCenter.method_10069(px, y, pz), class_2246.field_41073.method_9564());
                }
            }
            // Midpoint pillars
            for (int mp : new int[]{-9, 9}) {
                // Midpoint pillars on the X=-9 and X=9 edges
                safeSetBlock(world, shrineCenter.method_10069(mp, y, 0), class_2246.field_41073.method_9564());
                // Midpoint pillars on the Z=-9 and Z=9 edges
                safeSetBlock(world, shrineCenter.method_10069(0, y, mp), class_2246.field_41073.method_9564());
            }
            // Walls between the pillars, leaving a 7-wide opening in the middle of each side
            for (int w = -8; w <= 8; w++) {
                if (Math.abs(w) > 3) {
                    safeSetBlock(world, shrineCenter.method_10069(w, y, -9), class_2246.field_37577.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(w, y, 9), class_2246.field_37577.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(-9, y, w), class_2246.field_37577.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(9, y, w), class_2246.field_37577.method_9564());
                }
            }
        }
        // Tall caps on the corner pillars
        for (int[] cp : new int[][]{{-9, -9}, {9, -9}, {-9, 9}, {9, 9}}) {
            for (int h = 11; h <= 13; h++) {
                safeSetBlock(world, shrineCenter.method_10069(cp[0], h, cp[1]), class_2246.field_22110.method_9564());
            }
            safeSetBlock(world, shrineCenter.method_10069(cp[0], 14, cp[1]), class_2246.field_16541.method_9564());
        }

        // Lower roof layer (Y=11 to Y=13)
        for (int x = -13; x <= 13; x++) {
            for (int z = -13; z <= 13; z++) {
                if (Math.abs(x) == 13 || Math.abs(z) == 13) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 11, z), class_2246.field_10500.method_9564()); // Roof rim
                } else if (Math.abs(x) < 11 && Math.abs(z) < 11) {
                    if (Math.abs(x) >= 9 || Math.abs(z) >= 9) {
                        safeSetBlock(world, shrineCenter.method_10069(x, 13, z), class_2246.field_10075.method_9564());
                    }
                } else {
                    safeSetBlock(world, shrineCenter.method_10069(x, 12, z), class_2246.field_10075.method_9564()); // Eaves
                }
            }
        }

        // Middle roof layer (Y=13 to Y=15)
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                if (Math.abs(x) == 8 || Math.abs(z) == 8) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 13, z), class_2246.field_10244.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(x, 14, z), class_2246.field_10500.method_9564());
                } else if (Math.abs(x) >= 6 || Math.abs(z) >= 6) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 15, z), class_2246.field_10075.method_9564());
                }
            }
        }

        // Upper roof layer (Y=15 to Y=17)
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                if (Math.abs(x) == 6 || Math.abs(z) == 6) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 15, z), class_2246.field_10244.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(x, 16, z), class_2246.field_10500.method_9564());
                } else if (Math.abs(x) >= 4 || Math.abs(z) >= 4) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 17, z), class_2246.field_10075.method_9564());
                }
            }
        }

        // Top roof layer (Y=17 to Y=19)
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                if (Math.abs(x) == 4 || Math.abs(z) == 4) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 17, z), class_2246.field_10244.method_9564());
                    safeSetBlock(world, shrineCenter.method_10069(x, 18, z), class_2246.field_10500.method_9564());
                } else if (Math.abs(x) >= 2 || Math.abs(z) >= 2) {
                    safeSetBlock(world, shrineCenter.method_10069(x, 19, z), class_2246.field_10075.method_9564());
                }
            }
        }
        // Roof peak and spire
        safeSetBlock(world, shrineCenter.method_10069(-1, 19, -1), class_2246.field_10075.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(1, 19, -1), class_2246.field_10075.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(-1, 19, 1), class_2246.field_10075.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(1, 19, 1), class_2246.field_10075.method_9564());

        safeSetBlock(world, shrineCenter.method_10069(0, 20, 0), class_2246.field_10075.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(0, 21, 0), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(0, 22, 0), class_2246.field_27171.method_9564());

        // Front entrance and staircase
        // Open a cavity in front of the hall and build the steps (starts at Z=3)
        for (int x = -5; x <= 5; x++) {
            for (int z = 3; z <= 10; z++) {
                for (int y = 3; y <= 10; y++) {
                    safeSetBlock(world, shrineCenter.method_10069(x, y, z), class_2246.field_10124.method_9564()); // Open staircase cavity
                }
            }
        }
        // The first step covers 9×5 at height 3; the second, narrower step covers 7×4 at height 4,
        // starting one block further back.
        for (int x = -4; x <= 4; x++) {
            for (int z = 5; z <= 9; z++) {
                // Step 1 at Y=3 (Z=5 to 9)
                safeSetBlock(world, shrineCenter.method_10069(x, 3, z), class_2246.field_23874.method_9564());
            }
        }
        for (int x = -3; x <= 3; x++) {
            for (int z = 6; z <= 9; z++) {
                // Step 2 at Y=4 (Z=6 to 9)
                safeSetBlock(world, shrineCenter.method_10069(x, 4, z), class_2246.field_23876.method_9564());
            }
        }
        // Small centerpiece at Z=9 flanked by stairs
        safeSetBlock(world, shrineCenter.method_10069(0, 5, 9), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(-1, 5, 9), class_2246.field_23878.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034));
        safeSetBlock(world, shrineCenter.method_10069(1, 5, 9), class_2246.field_23878.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039));
        safeSetBlock(world, shrineCenter.method_10069(0, 6, 9), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(0, 7, 9), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(-1, 7, 9), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(1, 7, 9), class_2246.field_10205.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(0, 8, 9), class_2246.field_10205.method_9564());

        // Posts beside the staircase
        safeSetBlock(world, shrineCenter.method_10069(-4, 4, 6), class_2246.field_22110.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(4, 4, 6), class_2246.field_22110.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(-4, 4, 9), class_2246.field_22110.method_9564());
        safeSetBlock(world, shrineCenter.method_10069(4, 4, 9), class_2246.field_22110.method_9564());
        // Front posts extend up to Y=8
        for (int h = 5; h <= 8; h++) {
            safeSetBlock(world, shrineCenter.method_10069(-4, h, 6), class_2246.field_22110.method_9564());
            safeSetBlock(world, shrineCenter.method_10069(4, h, 6), class_2246.field_22110.method_9564());
        }

        // Bamboo at the staircase entrance
        for (int bb = 3; bb <= 7; bb++) {
            safeSetBlock(world, shrineCenter.method_10069(-2, bb, 4), class_2246.field_10211.method_9564());
            safeSetBlock(world, shrineCenter.method_10069(2, bb, 4), class_2246.field_10211.method_9564());
        }

        // Shrine loot chests
        class_2680 chestStateW = class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11039);
        class_2680 chestStateE = class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11034);
        class_2680 chestStateN = class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11043);
        // These three positions lie on the height-4 step. The queued chest task writes the stated
        // chest state over whatever is there at that point, with facing set by field_10768.
        deferredChests.add(new ChestRequest(shrineCenter.method_10069(2, 4, 8), ModLootTables.VILLAGE_SHRINE, true, chestStateW));
        deferredChests.add(new ChestRequest(shrineCenter.method_10069(-2, 4, 8), ModLootTables.VILLAGE_SHRINE, true, chestStateE));
        deferredChests.add(new ChestRequest(shrineCenter.method_10069(0, 4, 9), ModLootTables.VILLAGE_SHRINE, true, chestStateN));

        // Spawn TNT Zombie Champion Boss inside the shrine
        TntZombieEntity boss = ModEntities.TNT_ZOMBIE.method_5883(world, class_3730.field_16474);
        if (boss != null) {
            // The boss stands 3.2 above the plaza base, 4.5 blocks toward +Z from the centre, at
            // yaw 180; spawnVillageLeaders arranges the leaders around this same point.
            boss.method_5808(shrineCenter.method_10263() + 0.5, shrineBaseY + 3.2, shrineCenter.method_10260() + 4.5, 180f, 0f);
            boss.method_5971();
            world.method_8649(boss);
        }

        // Calculate combined bounding box for the shrine area
        placedStructures.add(new class_3341(
                shrineCenter.method_10263() - 15, shrineBaseY - 5, shrineCenter.method_10260() - 15,
                shrineCenter.method_10263() + 15, shrineBaseY + 25, shrineCenter.method_10260() + 15));

        // Spawn Village Leaders
        spawnVillageLeaders(world, shrineCenter);
    }

    /**
     * Spawns five leaders, one per combat class, on a 5-block arc around the boss point. Each is
     * marked as leader and linked to shrineCenter; creation or spawn failures are only logged.
     */
    private static void spawnVillageLeaders(class_3218 world, class_2338 shrineCenter) {
        TntZombieVillagerEntity.CombatClass[] leaderClasses = {
                TntZombieVillagerEntity.CombatClass.SWORDSMAN,
                TntZombieVillagerEntity.CombatClass.AXEMAN,
                TntZombieVillagerEntity.CombatClass.SPEARMAN,
                TntZombieVillagerEntity.CombatClass.ARCHER,
                TntZombieVillagerEntity.CombatClass.CROSSBOWMAN
        };

        for (int i = 0; i < leaderClasses.length; i++) {
            TntZombieVillagerEntity leader = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
            if (leader != null) {
                // Place leaders on an arc around the boss position (shrineCenter.z + 4.5, y + 3.2)
                double angle = Math.PI + (i - 2) * (Math.PI / 6.0); // 30 degrees apart, 120 degrees in total
                double radius = 5.0;
                double lx = shrineCenter.method_10263() + 0.5 + Math.sin(angle) * radius;
                double lz = shrineCenter.method_10260() + 4.5 + Math.cos(angle) * radius;
                // shrineCenter's y is the plaza base, so this matches the boss's height of base +
                // 3.2.
                double spawnY = shrineCenter.method_10264() + 3.2;

                // The yaw is the arc angle in degrees plus 180; for example, i = 2 gives 360.
                leader.method_5808(lx, spawnY, lz, (float) Math.toDegrees(angle) + 180f, 0f);
                leader.method_5943(world, world.method_8404(leader.method_24515()), class_3730.field_16474, null);
                leader.setVillageCenter(shrineCenter);
                leader.setCombatClass(leaderClasses[i]);
                leader.setIsLeader(true);
                leader.method_5971();
                
                boolean spawned = world.method_8649(leader);
                // Logs the result of method_8649 whether or not it succeeded.
                TemplateMod.LOGGER.info("[ShogunBlast] Spawned Leader {} at {} (Success: {})", leaderClasses[i], leader.method_24515(), spawned);
            } else {
                TemplateMod.LOGGER.warn("[ShogunBlast] Failed to create Leader entity for class {}", leaderClasses[i]);
            }
        }
    }

    /**
     * Makes count attempts at random columns. Each attempt places one configured feature or a
     * bamboo cluster, unless the column falls near a reserved box or onto road, path or existing
     * tree blocks.
     */
    private static void generateTreeBatch(class_3218 world, class_2338 center, int count, List<class_3341> placedStructures) {
        class_5819 random = world.method_8409();
        class_2378<class_2975<?, ?>> featureRegistry = world.method_30349().method_30530(class_7924.field_41239);
        
        // Either lookup can return null; the branch selection below handles that.
        class_2975<?, ?> cherry = featureRegistry.method_29107(class_6808.field_42960);
        class_2975<?, ?> spruce = featureRegistry.method_29107(class_6808.field_35909);

        for (int i = 0; i < count; i++) {
            // Magnitude is nextInt(75), giving 0 to 74, with a random sign, so this spreads over a
            // slightly smaller square than the ±80 cleared area.
            int dx = (random.method_43056() ? 1 : -1) * random.method_43048(75);
            int dz = (random.method_43056() ? 1 : -1) * random.method_43048(75);
            class_2338 treePos = new class_2338(center.method_10263() + dx, 0, center.method_10260() + dz);
            int treeY = world.method_8624(class_2902.class_2903.field_13203, treePos.method_10263(), treePos.method_10260());
            treePos = new class_2338(treePos.method_10263(), treeY, treePos.method_10260());

            // Reject if within or overlapping placedStructures boxes to respect yard blocks
            boolean inside = false;
            for (class_3341 box : placedStructures) {
                // Tests X and Z only, against each box grown by one block; height is ignored. For
                // example, a box spanning x 100–120 rejects x 99 through 121.
                if (treePos.method_10263() >= box.method_35415() - 1 && treePos.method_10263() <= box.method_35418() + 1 &&
                    treePos.method_10260() >= box.method_35417() - 1 && treePos.method_10260() <= box.method_35420() + 1) {
                    inside = true;
                    break;
                }
            }
            if (inside) continue;

            class_2680 currentSurface = world.method_8320(treePos.method_10074());
            class_2680 currentPosState = world.method_8320(treePos);
            // Skips columns whose block below is field_10194, the state used for roads and house
            // paths, and spots already holding either tagged block.
            if (currentSurface.method_27852(class_2246.field_10194) || 
                currentPosState.method_26164(class_3481.field_15475) || 
                currentPosState.method_26164(class_3481.field_15503)) {
                continue;
            }

            // Half cherry trees, 30% bamboo clusters, the rest spruce trees
            int roll = random.method_43048(10);
            // Rolls 0–4 choose the cherry feature and 5–7 choose bamboo. When the cherry feature
            // is missing, rolls 0–4 fall through to the bamboo branch too. Rolls 8–9 choose spruce
            // when present.
            if (roll < 5 && cherry != null) {
                cherry.method_12862(world, world.method_14178().method_12129(), random, treePos);
            } else if (roll < 8) {
                // Places 3 to 6 stalks, each in a random column of the 3×3 around the spot and 5
                // to 10 tall. Blocks are only written where method_26215 holds, so stalks stop
                // contributing once they reach other blocks but the loop continues upward.
                int stalks = 3 + random.method_43048(4);
                for (int s = 0; s < stalks; s++) {
                    int bx = treePos.method_10263() + random.method_43048(3) - 1;
                    int bz = treePos.method_10260() + random.method_43048(3) - 1;
                    int by = world.method_8624(class_2902.class_2903.field_13203, bx, bz);
                    int height = 5 + random.method_43048(6);
                    for (int bh = 0; bh < height; bh++) {
                        class_2338 bp = new class_2338(bx, by + bh, bz);
                        if (world.method_8320(bp).method_26215()) {
                            safeSetBlock(world, bp, class_2246.field_10211.method_9564());
                        }
                    }
                }
            } else {
                if (spruce != null) {
                    spruce.method_12862(world, world.method_14178().method_12129(), random, treePos);
                }
            }
        }
    }

    /**
     * Writes every queued chest in list order and then assigns its loot table with a fresh seed
     * from the world random. Requests whose floor search fails are dropped silently.
     */
    private static void placeDeferredChests(class_3218 world, List<ChestRequest> deferredChests) {
        class_5819 random = world.method_8409();
        for (ChestRequest req : deferredChests) {
            class_2338 finalPos = req.pos;
            if (!req.exact) {
                boolean floorFound = false;
                // Checks 11 levels, offsets 0 down to -10, and places the chest one above the
                // first block that passes either test. For example, a request at y 71 with a solid
                // block at 69 lands at 70; if the request position itself passes, the chest lands
                // one above it.
                for (int y = 0; y >= -10; y--) {
                    class_2338 p = req.pos.method_10069(0, y, 0);
                    class_2680 state = world.method_8320(p);
                    if (state.method_26225() || state.method_26212(world, p)) {
                        finalPos = p.method_10084();
                        floorFound = true;
                        break;
                    }
                }
                if (!floorFound) continue;
            }
            
            // Writes with flag 3 instead of safeSetBlock's flag 2.
            if (!world.method_8320(finalPos).equals(req.state)) {
                world.method_8652(finalPos, req.state, 3);
            }
            class_2586 be = world.method_8321(finalPos);
            // The loot table is only set when the block entity at the spot is a class_2595;
            // otherwise the block stays without one.
            if (be instanceof class_2595 chest) {
                chest.method_54867(req.lootTable, random.method_43055());
            }
        }
    }

    /**
     * Builds a gate centred on pos at the reported height and returns its reserved box: 13 blocks
     * along the gate, 3 across, and 13 tall, from base to base+12.
     */
    private static class_3341 buildRoadTorii(class_3218 world, class_2338 pos, boolean isZAxis) {
        // Unlike the road code, this does not subtract one, so the posts start at the reported
        // height itself.
        int groundY = world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        class_2338 gateBase = new class_2338(pos.method_10263(), groundY, pos.method_10260());

        class_3341 box;
        if (isZAxis) {
            // Road spans Z. Gate runs along X.
            for (int y = 0; y <= 9; y++) {
                // Posts at ±5 rise 10 blocks, heights 0 to 9, and meet the lower beam at height 7.
                safeSetBlock(world, gateBase.method_10069(-5, y, 0), class_2246.field_37548.method_9564());
                safeSetBlock(world, gateBase.method_10069(5, y, 0), class_2246.field_37548.method_9564());
            }

            // Parallel Upper Cross Beams
            for (int x = -6; x <= 6; x++) {
                safeSetBlock(world, gateBase.method_10069(x, 7, 0), class_2246.field_37548.method_9564());
                // The upper beam spans ±6 at height 10 and lies one above the tops of the posts.
                safeSetBlock(world, gateBase.method_10069(x, 10, 0), class_2246.field_42751.method_9564());
            }

            // Raised ends of the top beam
            safeSetBlock(world, gateBase.method_10069(-6, 11, 0), class_2246.field_42746.method_9564());
            safeSetBlock(world, gateBase.method_10069(6, 11, 0), class_2246.field_42746.method_9564());

            // Central strut between the beams
            safeSetBlock(world, gateBase.method_10069(0, 8, 0), class_2246.field_37548.method_9564());
            safeSetBlock(world, gateBase.method_10069(0, 9, 0), class_2246.field_37548.method_9564());

            box = new class_3341(gateBase.method_10263() - 6, gateBase.method_10264(), gateBase.method_10260() - 1, gateBase.method_10263() + 6, gateBase.method_10264() + 12, gateBase.method_10260() + 1);
        } else {
            // Road spans X. Gate runs along Z.
            for (int y = 0; y <= 9; y++) {
                // The same layout as the other branch, with X and Z swapped, for roads that run
                // along X.
                safeSetBlock(world, gateBase.method_10069(0, y, -5), class_2246.field_37548.method_9564());
                safeSetBlock(world, gateBase.method_10069(0, y, 5), class_2246.field_37548.method_9564());
            }

            // Parallel Upper Cross Beams
            for (int z = -6; z <= 6; z++) {
                safeSetBlock(world, gateBase.method_10069(0, 7, z), class_2246.field_37548.method_9564());
                safeSetBlock(world, gateBase.method_10069(0, 10, z), class_2246.field_42751.method_9564());
            }

            // Raised ends of the top beam
            safeSetBlock(world, gateBase.method_10069(0, 11, -6), class_2246.field_42746.method_9564());
            safeSetBlock(world, gateBase.method_10069(0, 11, 6), class_2246.field_42746.method_9564());

            // Central strut between the beams
            safeSetBlock(world, gateBase.method_10069(0, 8, 0), class_2246.field_37548.method_9564());
            safeSetBlock(world, gateBase.method_10069(0, 9, 0), class_2246.field_37548.method_9564());

            box = new class_3341(gateBase.method_10263() - 1, gateBase.method_10264(), gateBase.method_10260() - 6, gateBase.method_10263() + 1, gateBase.method_10264() + 12, gateBase.method_10260() + 6);
        }
        return box;
    }



    /**
     * Draws a jittered, roughly round-brushed line from one column to another. Each block is laid
     * at its own column's surface, so the path follows the terrain, and only where the surface
     * passes method_26212.
     */
    private static void connectPath(class_3218 world, class_2338 from, class_2338 to, class_2680 pathState) {
        int x1 = from.method_10263();
        int z1 = from.method_10260();
        int x2 = to.method_10263();
        int z2 = to.method_10260();

        // The step count is the larger axis distance, so each step moves at most one block on
        // either axis. Identical columns return immediately.
        int steps = Math.max(Math.abs(x2 - x1), Math.abs(z2 - z1));
        if (steps == 0) return;

        for (int i = 0; i <= steps; i++) {
            // Integer division truncates. For example, from (100, 50) to (0, 0) there are 100
            // steps, and at i = 50 the point is (50, 25) before jitter.
            int cx = x1 + (x2 - x1) * i / steps;
            int cz = z1 + (z2 - z1) * i / steps;
            
            // Add slight organic perturbation radius
            cx += world.method_8409().method_43048(3) - 1;
            cz += world.method_8409().method_43048(3) - 1;

            int cy = world.method_8624(class_2902.class_2903.field_13203, cx, cz) - 1;
            // The brush depends on width. Width 2 covers a plus shape of 5 blocks. Width 3 covers
            // the full 3×3, since the corner distance 2 is within 2.25. Width 4 covers the 13
            // cells within radius 2.
            int width = 2 + world.method_8409().method_43048(3); // Width between 2 and 4
            
            for (int dx = -width / 2; dx <= width / 2; dx++) {
                for (int dz = -width / 2; dz <= width / 2; dz++) {
                    if (dx * dx + dz * dz <= (width / 2.0) * (width / 2.0)) {
                        class_2338 p = new class_2338(cx + dx, cy, cz + dz);
                        class_2680 surface = world.method_8320(p);
                        if (surface.method_26212(world, p)) {
                            // Failures to write a single block are logged and skipped, so the rest
                            // of the path continues.
                            try {
                                safeSetBlock(world, p, pathState);
                                // Clear the block above the path
                                safeSetBlock(world, p.method_10084(), class_2246.field_10124.method_9564());
                            } catch (Exception e) {
                                TemplateMod.LOGGER.warn("[TntZombieCamp] Failed to place path block at {}: {}", p, e.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fixed hand-shaped tree at base: a 4-high trunk with an L of extra logs at the two
     * lowest levels, then a leaf canopy. Leaves only fill spots where method_26215 holds, so they
     * never replace logs or structure blocks.
     */
    private static void buildSakuraTree(class_3218 world, class_2338 base) {
        // Trunk of 4 vertical logs (Y=0 to Y=3)
        for (int y = 0; y <= 3; y++) {
            safeSetBlock(world, base.method_10069(0, y, 0), class_2246.field_42729.method_9564());
        }
        // Trunk branches at Y=0 and Y=1 extending 1-block side
        safeSetBlock(world, base.method_10069(1, 0, 0), class_2246.field_42729.method_9564());
        safeSetBlock(world, base.method_10069(0, 0, 1), class_2246.field_42729.method_9564());
        safeSetBlock(world, base.method_10069(1, 1, 0), class_2246.field_42729.method_9564());
        safeSetBlock(world, base.method_10069(0, 1, 1), class_2246.field_42729.method_9564());

        // Multi-layered leaf canopy
        int[][] canopy = {
            // Y=3 ring around the trunk
            {-2, 3, -2}, {-1, 3, -2}, {0, 3, -2}, {1, 3, -2}, {2, 3, -2},
            {-2, 3, -1},                                  {2, 3, -1},
            {-2, 3, 0},                                      {2, 3, 0},
            {-2, 3, 1},                                  {2, 3, 1},
            {-2, 3, 2}, {-1, 3, 2}, {0, 3, 2}, {1, 3, 2}, {2, 3, 2},
            
            // Y=4 wider layer
            {-2, 4, -1},   {-1, 4, -2}, {0, 4, -2}, {1, 4, -2},  {2, 4, -1},
            {-2, 4, 0},    {-1, 4, -1}, {0, 4, -1}, {1, 4, -1},  {2, 4, 0},
            {-2, 4, 1},    {-1, 4, 0},  {0, 4, 0},  {1, 4, 0},   {2, 4, 1},
            {-2, 4, 2},    {-1, 4, 1},  {0, 4, 1},  {1, 4, 1},   {2, 4, 2},
            {-1, 4, 2}, {0, 4, 2}, {1, 4, 2},

            // Y=5 top 3x3 layer
            {-1, 5, -1}, {0, 5, -1}, {1, 5, -1},
            {-1, 5, 0},  {0, 5, 0},  {1, 5, 0},
            {-1, 5, 1},  {0, 5, 1},  {1, 5, 1},
        };
        for (int[] leaf : canopy) {
            class_2338 lp = base.method_10069(leaf[0], leaf[1], leaf[2]);
            if (world.method_8320(lp).method_26215()) {
                // Leaves are written with property field_11200 set to true.
                safeSetBlock(world, lp, class_2246.field_42731.method_9564().method_11657(class_2397.field_11200, true));
            }
        }
    }

    /**
     * Builds a 4-block post at the reported height of the column. It only does so if the block
     * just below passes method_26212, so posts are skipped over spots that fail the test.
     */
    private static void buildStoneLanternPillar(class_3218 world, class_2338 pos) {
        int groundY = world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        class_2338 base = new class_2338(pos.method_10263(), groundY, pos.method_10260());
        if (!world.method_8320(base.method_10074()).method_26212(world, base.method_10074())) return;

        safeSetBlock(world, base, class_2246.field_10552.method_9564());
        safeSetBlock(world, base.method_10084(), class_2246.field_10552.method_9564());
        safeSetBlock(world, base.method_10086(2), class_2246.field_10252.method_9564());
        safeSetBlock(world, base.method_10086(3), class_2246.field_22110.method_9564());
    }

    /**
     * Decorates the surroundings of a placed house. box here is the footprint grown by 3, so every
     * offset below is measured from that grown edge. Steps run in order, and later height queries
     * read the blocks set by earlier steps.
     */
    private static void decorateHouseJapanese(class_3218 world, class_2338 houseOrigin, class_3341 box, class_5819 random) {
        // 1. Two-high wall along the max-Z and max-X sides of the house
        for (int wx = box.method_35415() - 1; wx <= box.method_35418() + 1; wx++) {
            int wY = world.method_8624(class_2902.class_2903.field_13203, wx, box.method_35420() + 1);
            for (int h = 0; h < 2; h++) {
                class_2338 wp = new class_2338(wx, wY + h, box.method_35420() + 1);
                if (world.method_8320(wp).method_26215()) {
                    safeSetBlock(world, wp, class_2246.field_10065.method_9564());
                }
            }
        }
        for (int wz = box.method_35417(); wz <= box.method_35420(); wz++) {
            int wY = world.method_8624(class_2902.class_2903.field_13203, box.method_35418() + 1, wz);
            for (int h = 0; h < 2; h++) {
                class_2338 wp = new class_2338(box.method_35418() + 1, wY + h, wz);
                if (world.method_8320(wp).method_26215()) {
                    safeSetBlock(world, wp, class_2246.field_10065.method_9564());
                }
            }
        }

        // 2. Lantern posts at the four corners
        int[][] corners = {
            { box.method_35415() - 1, box.method_35417() - 1 },
            { box.method_35418() + 1, box.method_35417() - 1 },
            { box.method_35415() - 1, box.method_35420() + 1 },
            { box.method_35418() + 1, box.method_35420() + 1 }
        };
        for (int[] c : corners) {
            int cy = world.method_8624(class_2902.class_2903.field_13203, c[0], c[1]);
            class_2338 lp = new class_2338(c[0], cy, c[1]);
            safeSetBlock(world, lp, class_2246.field_10552.method_9564());
            safeSetBlock(world, lp.method_10084(), class_2246.field_10252.method_9564());
            safeSetBlock(world, lp.method_10086(2), class_2246.field_22110.method_9564());
        }

        // 3. Plant a small bamboo cluster near the min corner of the house
        int bambooX = box.method_35415();
        int bambooZ = box.method_35417() + 1;
        int stalkCount = 2 + random.method_43048(3);
        for (int b = 0; b < stalkCount; b++) {
            // b % 2 and b / 2 fill a 2×2 square in order: (0,0), (1,0), (0,1), (1,1). So 2 to 4
            // stalks start at minX, minZ+1, each 3 to 5 tall.
            int bx = bambooX + (b % 2);
            int bz = bambooZ + (b / 2);
            int by = world.method_8624(class_2902.class_2903.field_13203, bx, bz);
            int height = 3 + random.method_43048(3);
            for (int bh = 0; bh < height; bh++) {
                class_2338 bp = new class_2338(bx, by + bh, bz);
                if (world.method_8320(bp).method_26215()) {
                    safeSetBlock(world, bp, class_2246.field_10211.method_9564());
                }
            }
        }

        // 4. Plant a small cherry tree beside the house
        int sakX = box.method_35418() + 3;
        int sakZ = box.method_35417() + (box.method_35420() - box.method_35417()) / 2;
        int sakY = world.method_8624(class_2902.class_2903.field_13203, sakX, sakZ);
        buildSakuraTree(world, new class_2338(sakX, sakY, sakZ));

        // 5. Place a gravestone marker behind the house
        int gravX = box.method_35415() + 1 + random.method_43048(Math.max(1, (box.method_35418() - box.method_35415()) / 2));
        int gravZ = box.method_35420() + 3;
        int gravY = world.method_8624(class_2902.class_2903.field_13203, gravX, gravZ);
        class_2338 gravBase = new class_2338(gravX, gravY, gravZ);
        if (world.method_8320(gravBase.method_10074()).method_26212(world, gravBase.method_10074())) {
            safeSetBlock(world, gravBase, class_2246.field_10552.method_9564());
            safeSetBlock(world, gravBase.method_10084(), class_2246.field_10252.method_9564());
            safeSetBlock(world, gravBase.method_10086(2), class_2246.field_22110.method_9564());
            // Offering beside the gravestone
            class_2338 offering = new class_2338(gravX + 2, world.method_8624(class_2902.class_2903.field_13203, gravX + 2, gravZ), gravZ);
            safeSetBlock(world, offering, class_2246.field_10065.method_9564());
            safeSetBlock(world, offering.method_10084(), class_2246.field_10059.method_9564());
        }

        // 6. Plant a sapling along the max-Z side of the house
        int sapX = box.method_35415() + 2 + random.method_43048(Math.max(1, box.method_35418() - box.method_35415() - 3));
        int sapZ = box.method_35420() - 1;
        int sapY = world.method_8624(class_2902.class_2903.field_13203, sapX, sapZ);
        class_2338 sapPos = new class_2338(sapX, sapY, sapZ);
        if (world.method_8320(sapPos).method_26215() && world.method_8320(sapPos.method_10074()).method_26212(world, sapPos.method_10074())) {
            safeSetBlock(world, sapPos, class_2246.field_42727.method_9564());
        }

        // 7. Scatter wildflowers around the exterior of the house
        class_2680[] flowers = {
            class_2246.field_10182.method_9564(),
            class_2246.field_10449.method_9564(),
            class_2246.field_10573.method_9564(),
            class_2246.field_10554.method_9564(),
            class_2246.field_10226.method_9564(),
            class_2246.field_10479.method_9564(),
            class_2246.field_10112.method_9564(),
            class_2246.field_10428.method_9564()
        };
        // The flower area extends 3 past min X and min Z, 4 past max X and 5 past max Z. It skips
        // the grown box and tries each column with a 50% chance.
        int fx1 = box.method_35415() - 3;
        int fz1 = box.method_35417() - 3;
        int fx2 = box.method_35418() + 4;
        int fz2 = box.method_35420() + 5;
        for (int fx = fx1; fx <= fx2; fx++) {
            for (int fz = fz1; fz <= fz2; fz++) {
                boolean insideHouse = fx >= box.method_35415() && fx <= box.method_35418() && fz >= box.method_35417() && fz <= box.method_35420();
                if (!insideHouse && random.method_43056()) {
                    int fy = world.method_8624(class_2902.class_2903.field_13203, fx, fz);
                    class_2338 flowerPos = new class_2338(fx, fy, fz);
                    class_2680 ground = world.method_8320(flowerPos.method_10074());
                    // Flowers are placed only in empty spots above one of the five listed ground
                    // blocks, with a state drawn uniformly from the eight entries.
                    if (world.method_8320(flowerPos).method_26215() && 
                        (ground.method_27852(class_2246.field_10219) || ground.method_27852(class_2246.field_10520) || 
                         ground.method_27852(class_2246.field_28681) || ground.method_27852(class_2246.field_10566) ||
                         ground.method_27852(class_2246.field_10194))) {
                        safeSetBlock(world, flowerPos, flowers[random.method_43048(flowers.length)]);
                    }
                }
            }
        }

        // 8. Replace grass and dirt around the house with a mix of ground blocks
        for (int px = box.method_35415() - 2; px <= box.method_35418() + 2; px++) {
            for (int pz = box.method_35417() - 2; pz <= box.method_35420() + 4; pz++) {
                int py = world.method_8624(class_2902.class_2903.field_13203, px, pz) - 1;
                class_2338 pGround = new class_2338(px, py, pz);
                class_2680 cur = world.method_8320(pGround);
                if (cur.method_27852(class_2246.field_10219) || cur.method_27852(class_2246.field_10566)) {
                    safeSetBlock(world, pGround, random.method_43048(3) == 0 ? class_2246.field_28681.method_9564() : class_2246.field_10520.method_9564());
                }
            }
        }
    }

    /**
     * Builds a 3-wide causeway from the middle of the grown box to the nearest dry column in one
     * of four axis directions. It only does so when sampling shows the house stands over water or
     * a drop, and it skips any column inside the raw footprint.
     */
    private static void buildWaterBridge(class_3218 world, class_2338 houseOrigin, class_3341 box, class_3341 houseBox) {
        int cx = (box.method_35415() + box.method_35418()) / 2;
        int cz = (box.method_35417() + box.method_35420()) / 2;
        int cy = houseOrigin.method_10264();

        // 1. Does the house hover over water?
        // Sample the bounding box every 2 blocks
        boolean overWater = false;
        // Samples every second column of the grown box. The first sample that shows a height gap
        // over 1 between types field_13203 and field_13200, or a field_10382 or empty block under
        // the origin level, triggers the bridge.
        for (int ix = box.method_35415(); ix <= box.method_35418(); ix += 2) {
            for (int iz = box.method_35417(); iz <= box.method_35420(); iz += 2) {
                int motY = world.method_8624(class_2902.class_2903.field_13203, ix, iz);
                int floorY = world.method_8624(class_2902.class_2903.field_13200, ix, iz);
                if (motY - floorY > 1) {
                    overWater = true;
                    break;
                }
                // Also check if the block below the foundation is water or air
                class_2680 below = world.method_8320(new class_2338(ix, cy - 1, iz));
                if (below.method_27852(class_2246.field_10382) || below.method_26215()) {
                    overWater = true;
                    break;
                }
            }
            if (overWater) break;
        }

        if (!overWater) return;

        // 2. Find the nearest solid shore coordinate outside the house (scanning out in 4 cardinal directions up to 28 blocks)
        int[][] dirs = { {0, 1}, {0, -1}, {1, 0}, {-1, 0} };
        int bestDist = Integer.MAX_VALUE;
        int[] bestDir = null;

        for (int[] dir : dirs) {
            // Walks out 1 to 28 blocks per direction and stops at the first dry column. A column
            // counts as dry when the two heights differ by at most 1 and its surface block is not
            // field_10382 and passes method_26212.
            for (int dist = 1; dist <= 28; dist++) {
                int tx = cx + dir[0] * dist;
                int tz = cz + dir[1] * dist;
                if (houseBox.method_14662(new class_2338(tx, cy, tz))) continue;
                int tMot = world.method_8624(class_2902.class_2903.field_13203, tx, tz);
                int tFloor = world.method_8624(class_2902.class_2903.field_13200, tx, tz);
                
                class_2338 surfP = new class_2338(tx, tMot - 1, tz);
                class_2680 surf = world.method_8320(surfP);
                
                boolean isDry = (tMot - tFloor <= 1) && !surf.method_27852(class_2246.field_10382) && surf.method_26212(world, surfP);
                if (isDry) {
                    // Strict < keeps the first direction on ties, in the order +Z, -Z, +X, -X. For
                    // example, dry at 9 toward +Z and at 6 toward -X picks -X with a length of 6.
                    if (dist < bestDist) {
                        bestDist = dist;
                        bestDir = dir;
                    }
                    break;
                }
            }
        }

        if (bestDir == null) return;

        // 3. Build a 3-block wide bridge from the house towards the shore
        int[] perp = { bestDir[1], bestDir[0] };

        for (int step = 1; step <= bestDist; step++) {
            for (int side = -1; side <= 1; side++) {
                int bx = cx + bestDir[0] * step + perp[0] * side;
                int bz = cz + bestDir[1] * step + perp[1] * side;
                if (houseBox.method_14662(new class_2338(bx, cy, bz))) continue;
                int floorY = world.method_8624(class_2902.class_2903.field_13200, bx, bz);
                int motY = world.method_8624(class_2902.class_2903.field_13203, bx, bz);

                // Fill water and air from the floor up to the surface
                for (int fy = floorY; fy < motY; fy++) {
                    class_2338 fp = new class_2338(bx, fy, bz);
                    class_2680 fs = world.method_8320(fp);
                    if (fs.method_27852(class_2246.field_10382) || fs.method_26215()) {
                        safeSetBlock(world, fp, class_2246.field_10520.method_9564());
                    }
                }

                // Deck surface
                class_2338 deck = new class_2338(bx, motY - 1, bz);
                if (world.method_8320(deck).method_26212(world, deck)) {
                    safeSetBlock(world, deck, class_2246.field_10194.method_9564());
                } else {
                    // When the deck spot fails method_26212, a filler block is placed one higher
                    // instead, at motY, and the clearing below starts above that.
                    safeSetBlock(world, new class_2338(bx, motY, bz), class_2246.field_10520.method_9564());
                }

                // Clear 2 blocks above the deck
                safeSetBlock(world, new class_2338(bx, motY + 1, bz), class_2246.field_10124.method_9564());
                safeSetBlock(world, new class_2338(bx, motY + 2, bz), class_2246.field_10124.method_9564());
            }
        }

        // Logs the centre column, the chosen direction and the bridge length only after the bridge
        // is built.
        TemplateMod.LOGGER.info("[TntZombieCamp] Water bridge built at ({},{}) dir=[{},{}] len={}",
                cx, cz, bestDir[0], bestDir[1], bestDist);
    }
}
