/*
 * Tracks camp village centres per world and runs each loaded village on a tick schedule. When no
 * leader remains, it disbands the rest once. While a player stands near the centre, it keeps a
 * 48-soldier ring posted. Each soldier loss recorded through recordLoss since the last check
 * brings a reinforcement wave of the same size. tick is the only driver; recordLoss feeds losses
 * between checks and tick empties it. Only the centres are saved, through CODEC, so ring, conquest
 * and population memory start empty after a load.
 */
package com.belmerix.worldgen;

import com.belmerix.TemplateMod;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.registry.ModEntities;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10741;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public class VillageRespawnManager extends class_18 {
    /**
     * Centres are keyed by full position, so two centres differing only in Y are tracked
     * separately, while sameVillage matches soldiers by X and Z only.
     */
    private final Set<class_2338> villageCenters = new HashSet<>();
    /**
     * Counts calls to tick; its value alone decides which checks run.
     */
    private int tickCounter = 0;

    /**
     * Passes the id "tnt_village_tracker", the no-argument constructor and CODEC to the world's
     * state manager through method_17924, and returns what that yields.
     */
    public static VillageRespawnManager get(class_3218 world) {
        class_26 stateManager = world.method_17983();

        return stateManager.method_17924(
                new class_10741(
                        "tnt_village_tracker",
                        VillageRespawnManager::new,
                        CODEC,
                        class_4284.field_45081
                )
        );
    }

    /**
     * Adding a centre already present leaves the set unchanged, but method_80 is still called.
     */
    public void addVillage(class_2338 center) {
        villageCenters.add(center);
        this.method_80();
    }

    // ── Tick ─────────────────────────────────────────────────────────────────

    /** Every 15 seconds (300 ticks) — full check with population logging. */
    private static final int FULL_CHECK_INTERVAL  = 300;
    /** Every second (20 ticks) — lightweight check. */
    private static final int QUICK_CHECK_INTERVAL = 20;

    /**
     * Y is ignored, so a soldier whose stored centre differs only in height still matches; a
     * soldier with no centre never matches.
     */
    private static boolean sameVillage(TntZombieVillagerEntity e, class_2338 center) {
        class_2338 vc = e.getVillageCenter();
        return vc != null && vc.method_10263() == center.method_10263()
                && vc.method_10260() == center.method_10260();
    }

    /**
     * Population per village from the previous check, including any wave just spawned; it is read
     * only for the full-check log line.
     */
    private final Map<class_2338, Long> recentPopulation = new HashMap<>();

    // Tracks which villages currently have a siege ring posted.
    // The ring is rebuilt if the perimeter has fewer than 40 soldiers standing in it.
    private final Set<class_2338> siegeRingActive = new HashSet<>();

    // Tracks which villages have been conquered (sound already played) so we only fire it once.
    private final Set<class_2338> clearedVillages = new HashSet<>();

    // Soldiers of each village's siege ring, by UUID, so the ring counts them wherever they wander.
    private final Map<class_2338, Set<String>> ringSoldiers = new HashMap<>();

    // Village soldiers that died since the last check.
    private final List<TntZombieVillagerEntity> losses = new ArrayList<>();

    /**
     * Deaths may arrive on any tick; they wait here until the next quick or full check, where tick
     * counts them per village and then clears the list.
     */
    public void recordLoss(TntZombieVillagerEntity dead) {
        losses.add(dead);
    }

    public void tick(class_3218 world) {
        tickCounter++;

        // Because 300 is a multiple of 20, each full check is also a quick check: tick 300 runs
        // both, tick 40 only the quick one, and tick 41 returns at once.
        boolean fullCheck  = tickCounter % FULL_CHECK_INTERVAL  == 0;
        boolean quickCheck = tickCounter % QUICK_CHECK_INTERVAL == 0;

        // Returning here also skips losses.clear(), which is how deaths from the 19 ticks between
        // quick checks add up.
        if (!fullCheck && !quickCheck) return;

        if (fullCheck) {
            TemplateMod.LOGGER.info("[ShogunBlast] Tick check #{} — villages tracked: {}", tickCounter / FULL_CHECK_INTERVAL, villageCenters.size());
        }

        for (class_2338 center : villageCenters) {
            // An unloaded village's leaders are out of sight, not dead.
            if (!world.method_8393(center.method_10263() >> 4, center.method_10260() >> 4)) continue;

            // A full-height column from -64 to 320 at the centre, widened by 120 on each
            // horizontal side, so every search below covers a 240-block square.
            class_238 searchBox = new class_238(
                    center.method_10263(), -64, center.method_10260(),
                    center.method_10263(), 320, center.method_10260()
            ).method_1009(120, 0, 120);

            List<TntZombieVillagerEntity> leaders = world.method_8390(
                    TntZombieVillagerEntity.class,
                    searchBox,
                    entity -> sameVillage(entity, center) && entity.isLeader()
            );

            // ── SURVIVAL PATHWAY — all leaders dead ────────────────────────
            if (leaders.isEmpty()) {
                // Only fire the conquest sound + disband ONCE per village.
                if (!clearedVillages.contains(center)) {
                    // Marking the village cleared first makes the disband below run once; on later
                    // checks the village only logs (on full checks) and is skipped, so no ring and
                    // no waves follow.
                    clearedVillages.add(center);
                    siegeRingActive.remove(center); // no more siege

                    // Leaders are excluded, and since none were found, this collects every
                    // remaining soldier of the village inside the box.
                    List<TntZombieVillagerEntity> soldiers = world.method_8390(
                            TntZombieVillagerEntity.class, searchBox,
                            entity -> sameVillage(entity, center) && !entity.isLeader()
                    );
                    TemplateMod.LOGGER.info("[ShogunBlast] Village {} conquered! Disbanding {} soldiers.", center, soldiers.size());

                    // Play the conquest chime at the village centre
                    double cx = center.method_10263() + 0.5, cy = center.method_10264() + 1, cz = center.method_10260() + 0.5;
                    world.method_43128(null, cx, cy, cz,
                            class_3417.field_15195,
                            class_3419.field_15248,
                            3.0F, 1.0F);

                    for (TntZombieVillagerEntity soldier : soldiers) {
                        world.method_65096(
                                class_2398.field_22246,
                                soldier.method_23317(),
                                soldier.method_23318() + 1,
                                soldier.method_23321(),
                                6, 0.3, 0.3, 0.3, 0.05
                        );
                        soldier.method_64397(
                                world,
                                world.method_48963().method_48829(),
                                Float.MAX_VALUE
                        );
                    }
                }
                if (fullCheck) {
                    TemplateMod.LOGGER.info("[ShogunBlast] Village{} — all leaders dead, no waves", center);
                }
                // Skips the ring and population checks, so a conquered village spawns nothing
                // more; its recorded losses are dropped when the list is cleared.
                continue;
            }

            // ── SIEGE RING — fires on every quick check ────────────────────
            // While a player is in the village, keep a ring of soldiers standing
            // 22 blocks out. The ring stays until the structure is conquered.
            if (quickCheck) {
                // A player within 20 blocks of the centre switches the ring on; with none there,
                // the ring is neither counted nor rebuilt.
                class_1657 playerInShrine = world.method_18459(
                        center.method_10263(), center.method_10264(), center.method_10260(),
                        20.0, false
                );

                if (playerInShrine != null) {
                    // Count soldiers in the perimeter (18–32 blocks out) and the ring's own wherever they stand
                    double ringInner = 18.0, ringOuter = 32.0;
                    // UUID strings of every soldier spawned in this village's rings; an empty set
                    // means only the distance test counts.
                    Set<String> ring = ringSoldiers.getOrDefault(center, Set.of());
                    // Squared distances avoid a square root: a soldier counts if it is a ring
                    // soldier anywhere in the box, or if its squared distance lies strictly
                    // between 324 and 1024, that is 18 to 32 blocks.
                    long perimeterCount = world.method_8390(
                            TntZombieVillagerEntity.class, searchBox,
                            e -> sameVillage(e, center)
                                    && !e.isLeader()
                                    && (ring.contains(e.method_5845())
                                    || e.method_5649(center.method_10263(), center.method_10264(), center.method_10260())
                                    > ringInner * ringInner
                                    && e.method_5649(center.method_10263(), center.method_10264(), center.method_10260())
                                    < ringOuter * ringOuter)
                    ).size();

                    // On first activation spawn a full ring.
                    // If the ring has broken (fewer than 40 in the perimeter) spawn another full ring.
                    if (!siegeRingActive.contains(center) || perimeterCount < 40) {
                        // With 48 per ring and a threshold of 40, dropping to 39 counted soldiers
                        // (nine dead or gone from the box) calls up a whole new ring on the next
                        // quick check while a player stays near.
                        siegeRingActive.add(center);
                        spawnSiegeRing(world, center);
                        TemplateMod.LOGGER.info("[ShogunBlast] SIEGE RING deployed at {}! (perimeter had: {})", center, perimeterCount);
                    }
                }
            }

            // ── POPULATION + REINFORCEMENT CHECK ───────────────────────────
            long pop = world.method_8390(
                    TntZombieVillagerEntity.class,
                    searchBox,
                    entity -> sameVillage(entity, center)
            ).size();

            // On a village's first check, the default makes last equal to the current population.
            long last = recentPopulation.getOrDefault(center, pop);
            // Only deaths since the previous check that belong to this village count, matched by
            // the X and Z of its centre.
            long drop = losses.stream().filter(e -> sameVillage(e, center)).count();

            if (fullCheck) {
                TemplateMod.LOGGER.info("[ShogunBlast] Village {} — population: {}/last: {}", center, pop, last);
            }

            // Any loss since the last check triggers a revenge wave of the same size
            if (drop >= 1) {
                // One replacement per loss: three deaths since the last check mean a wave of
                // three.
                int deficit = (int) drop;
                TemplateMod.LOGGER.info("[ShogunBlast] DROP of {} detected at {}! Spawning revenge wave of {}.",
                        drop, center, deficit);

                // War-horn + explosion burst
                world.method_8396(
                        null, center,
                        class_3417.field_14792,
                        class_3419.field_15251,
                        3.0F, 0.5F
                );
                world.method_65096(
                        class_2398.field_11237,
                        center.method_10263() + 0.5, center.method_10264() + 2, center.method_10260() + 0.5,
                        50, 2.0, 2.0, 2.0, 0.1
                );

                // The number actually spawned can be below deficit when entity creation returns
                // null.
                int spawned = spawnReinforcements(world, center, deficit);
                // Remember the population with the wave for the next log line
                recentPopulation.put(center, pop + spawned);
            } else {
                // With no loss, the stored figure is simply the present population.
                recentPopulation.put(center, pop);
            }
        }
        // Runs after all villages, so losses of unloaded or conquered villages are discarded as
        // well.
        losses.clear();
    }

    // ── Reinforcements (non-leader only) ─────────────────────────────────────

    private int spawnReinforcements(class_3218 world, class_2338 center, int countToSpawn) {
        // Places up to countToSpawn soldiers at random points around the centre and returns how
        // many were created, which tick adds to the stored population.
        boolean alertPlayed = false;
        int spawned = 0;
        for (int i = 0; i < countToSpawn; i++) {
            // The angle is uniform over the full circle, and the radius is 20 plus up to 55 more,
            // so waves land from 20 out to about 75 blocks away.
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double radius = 20.0 + (world.method_8409().method_43058() * 55.0);

            // The int cast truncates toward zero, e.g. an offset of -3.7 becomes -3.
            int rx = center.method_10263() + (int) (Math.cos(angle) * radius);
            int rz = center.method_10260() + (int) (Math.sin(angle) * radius);
            // ry is the column height read from the world; the soldier is placed one block above
            // it, centred in the block.
            int ry = world.method_8624(class_2902.class_2903.field_13203, rx, rz);

            class_2338 spawnPos = new class_2338(rx, ry, rz);

            TntZombieVillagerEntity soldier = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
            if (soldier != null) {
                // Facing is the spawn angle turned half a circle, converted to degrees.
                float facingAngle = (float) Math.toDegrees(angle + Math.PI);
                soldier.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5, facingAngle, 0);
                soldier.method_5943(world, world.method_8404(spawnPos), class_3730.field_16474, null);
                // Tagging with the centre makes the soldier match sameVillage, so it counts in
                // population, loss and conquest checks.
                soldier.setVillageCenter(center);
                soldier.method_5971();
                world.method_8649(soldier);
                spawned++;

                // The alert sounds once per wave, on the first successful spawn; a wave in which
                // every creation fails stays silent.
                if (!alertPlayed) {
                    double cx = center.method_10263() + 0.5, cy = center.method_10264() + 1, cz = center.method_10260() + 0.5;
                    world.method_43128(null, cx, cy, cz,
                            class_3417.field_17265,
                            class_3419.field_15251,
                            3.0F, 0.5F);
                    world.method_43128(null, cx, cy, cz, class_3417.field_14792, class_3419.field_15251, 1.5F, 0.65F);
                    alertPlayed = true;
                }
            }
        }
        TemplateMod.LOGGER.info("[ShogunBlast] Spawned {} reinforcements at {} (requested: {})", spawned, center, countToSpawn);
        return spawned;
    }

    // ── Siege ring ────────────────────────────────────────────────────────────

    private static final int    RING_COUNT  = 48;
    private static final double RING_RADIUS = 22.0;

    /**
     * Spawns up to RING_COUNT soldiers evenly spaced on a circle of RING_RADIUS around the centre
     * and records each one's UUID in ringSoldiers.
     */
    private void spawnSiegeRing(class_3218 world, class_2338 center) {
        // 2π / 48 gives 7.5 degrees between soldiers: i = 0 stands at (x+22, z) and i = 12 at (x,
        // z+22).
        double angleStep = (2 * Math.PI) / RING_COUNT;

        // One horn blast for the whole ring
        double cx = center.method_10263() + 0.5, cy = center.method_10264() + 1, cz = center.method_10260() + 0.5;
        // The horns play before any spawn, so they sound even if no soldier is created.
        world.method_43128(null, cx, cy, cz, class_3417.field_14792, class_3419.field_15251, 4.0F, 0.5F);
        world.method_43128(null, cx, cy, cz, class_3417.field_17265, class_3419.field_15251, 4.0F, 0.4F);

        int spawned = 0;
        for (int i = 0; i < RING_COUNT; i++) {
            double angle = angleStep * i;

            int rx = center.method_10263() + (int) (Math.cos(angle) * RING_RADIUS);
            int rz = center.method_10260() + (int) (Math.sin(angle) * RING_RADIUS);
            int ry = world.method_8624(class_2902.class_2903.field_13203, rx, rz);
            class_2338 spawnPos = new class_2338(rx, ry, rz);

            TntZombieVillagerEntity soldier = ModEntities.TNT_ZOMBIE_VILLAGER.method_5883(world, class_3730.field_16474);
            if (soldier != null) {
                float facingAngle = (float) Math.toDegrees(angle + Math.PI);
                soldier.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5, facingAngle, 0);
                soldier.method_5943(world, world.method_8404(spawnPos), class_3730.field_16474, null);
                soldier.setVillageCenter(center);
                soldier.method_5971();
                world.method_8649(soldier);
                ringSoldiers.computeIfAbsent(center, c -> new HashSet<>()).add(soldier.method_5845());
                spawned++;
            }
        }
        TemplateMod.LOGGER.info("[ShogunBlast] Siege ring spawned {} soldiers at {}.", spawned, center);
    }

    // ── NBT persistence ──────────────────────────────────────────────────────

    public static final Codec<VillageRespawnManager> CODEC =
            class_2487.field_25128
                    .xmap(
                            nbt -> fromNbt(nbt, null),
                            m   -> m.writeNbt(new class_2487(), null)
                    );

    /**
     * Stores each centre as a compound with integer keys X, Y and Z in a list under "Villages";
     * the registries argument is not read, which lets CODEC pass null.
     */
    public class_2487 writeNbt(class_2487 nbt, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (class_2338 pos : villageCenters) {
            class_2487 tag = new class_2487();
            tag.method_10569("X", pos.method_10263());
            tag.method_10569("Y", pos.method_10264());
            tag.method_10569("Z", pos.method_10260());
            list.add(tag);
        }
        nbt.method_10566("Villages", list);
        return nbt;
    }

    /**
     * A missing "Villages" list gives an empty manager, and a missing coordinate key reads as 0;
     * duplicate entries collapse in the set.
     */
    public static VillageRespawnManager fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        VillageRespawnManager manager = new VillageRespawnManager();
        nbt.method_10554("Villages").ifPresent(list -> {
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_68582(i);
                manager.villageCenters.add(new class_2338(
                        tag.method_68083("X", 0),
                        tag.method_68083("Y", 0),
                        tag.method_68083("Z", 0)
                ));
            }
        });
        return manager;
    }

    /**
     * Used by get, through the constructor reference, and by fromNbt.
     */
    private VillageRespawnManager() {}
    private VillageRespawnManager(Set<class_2338> centers) {
        this.villageCenters.addAll(centers);
    }
}
