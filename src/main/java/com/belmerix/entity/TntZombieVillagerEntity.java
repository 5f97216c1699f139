/*
 * Defines a zombie-villager soldier that belongs to a village. Each unit's combat class decides
 * its weapon, its attack goal and how it shoots. A unit can be promoted to leader, which raises
 * its attributes, names it and gives it full armor. Spawn setup rolls the class, equips items and
 * installs the combat goal, and setIsLeader, forceCavalryClass and setCombatClass adjust that
 * later. Each server tick keeps soldiers out of a 20-block shrine circle around villageCenter,
 * spreads alerts to allies and steers any mount, while leaders guard a 30-block territory and
 * report their death to players and VillageRespawnManager.
 */
package com.belmerix.entity;

import com.belmerix.TemplateMod;
import com.belmerix.network.LeaderDeathPayload;
import com.belmerix.worldgen.VillageRespawnManager;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1380;
import net.minecraft.class_1383;
import net.minecraft.class_1394;
import net.minecraft.class_1396;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1641;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3745;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Implements class_3745, whose crossbow callbacks are defined near the end; method_7105 handles
 * both bow and crossbow shots by combat class.
 */
public class TntZombieVillagerEntity extends class_1641 implements class_3745 {

    /**
     * Radius around villageCenter, not around the leader, that tickLeaderTerritory searches for
     * the nearest player.
     */
    private static final double TERRITORY_RADIUS         = 30.0;
    /**
     * Compared squared (400) against horizontal distance only, so height above or below the shrine
     * never matters.
     */
    private static final double SHRINE_EXCLUSION_RADIUS  = 20.0;

    /**
     * CAVALRY is never rolled at spawn; only forceCavalryClass or setCombatClass set it.
     */
    public enum CombatClass {
        SWORDSMAN, AXEMAN, SPEARMAN, ARCHER, CROSSBOWMAN, CAVALRY
    }

    /**
     * Starts as SWORDSMAN from the constructor and is replaced by the spawn roll or by the saved
     * value on load.
     */
    private CombatClass combatClass;
    /**
     * Counted in server ticks and decremented once per tick while positive: 400 after a soldier
     * raises or receives an alert, 600 after a leader's territory alert.
     */
    private int alertCooldown = 0;
    /**
     * Blocks a repeat alert; for non-leaders it is cleared on the tick alertCooldown reaches zero.
     */
    private boolean hasAlerted = false;
    /**
     * Set on allies by another soldier's triggerVillageAlert, and it stops this unit from raising
     * its own alert until its cooldown expires.
     */
    public  boolean isAlerted  = false;
    /**
     * When null, every shrine, leash and territory check is skipped and only the alert logic runs.
     */
    private class_2338 villageCenter;
    private boolean isLeader   = false;

    public TntZombieVillagerEntity(class_1299<? extends class_1641> entityType, class_1937 world) {
        super(entityType, world);
        this.combatClass = CombatClass.SWORDSMAN;
    }

    /**
     * Registers the movement and targeting goals; the attack goal is added separately by
     * setupCombatGoals, which runs at spawn, on load and on class change.
     */
    @Override
    protected void method_7208() {
        this.field_6201.method_6277(0, new class_1347(this));

        // Wander goal that refuses destinations inside the shrine circle. Example: center (100, _,
        // 100), chosen point (110, _, 105) gives 10² + 5² = 125 < 400, so the goal does not start.
        this.field_6201.method_6277(8, new class_1394(this, 1.0) {
            @Override
            public boolean method_6264() {
                if (!super.method_6264()) return false;
                // The parent's canStart fills the destination fields first; the check is skipped
                // with no village center or when the chosen x is exactly 0.0.
                if (villageCenter != null && this.field_6563 != 0.0) {
                    double dx = this.field_6563 - villageCenter.method_10263();
                    double dz = this.field_6561 - villageCenter.method_10260();
                    if (dx * dx + dz * dz < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS) return false;
                }
                return true;
            }
        });

        this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(9, new class_1376(this));

        // Priority 1 on the target side, built with this class and TntZombieEntity, so it outranks
        // player targeting (2) and golem targeting (3).
        this.field_6185.method_6277(1, new class_1399(this, TntZombieVillagerEntity.class, TntZombieEntity.class).method_6318(TntZombieVillagerEntity.class));

        // Player targeting: skipped while either the player or this unit is inside the shrine bubble.
        this.field_6185.method_6277(2, new class_1400<class_1657>(this, class_1657.class, true) {
            // Returns Double.MAX_VALUE without a village center, so both shrine checks below are
            // false and player targeting is unrestricted.
            private double horizDistSqToShrine(class_1297 e) {
                class_2338 vc = villageCenter;
                if (vc == null) return Double.MAX_VALUE;
                double dx = e.method_23317() - vc.method_10263();
                double dz = e.method_23321() - vc.method_10260();
                return dx * dx + dz * dz;
            }

            private boolean isPlayerInShrine(class_1309 target) {
                // 20-block radius
                return horizDistSqToShrine(target) < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS;
            }

            /** True if this unit is inside the shrine bubble. */
            private boolean isSoldierInShrine() {
                return horizDistSqToShrine(TntZombieVillagerEntity.this) < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS;
            }

            // Order matters: leaders bail out first, then the parent's search fills field_6644,
            // and only then can the shrine test inspect that target.
            @Override
            public boolean method_6264() {
                // Leaders never use this goal; they target through their territory logic.
                if (TntZombieVillagerEntity.this.isLeader()) return false;
                if (!super.method_6264()) return false;
                class_1309 target = this.field_6644;
                if (target == null) return false;
                // Refuse the goal if the player or this soldier is in the shrine zone.
                if (isPlayerInShrine(target) || isSoldierInShrine()) return false;
                return true;
            }

            // Re-evaluated while the goal runs, so a chase ends on the tick either the player or
            // this soldier crosses into the circle.
            @Override
            public boolean method_6266() {
                // Stop once the player or this soldier is inside the shrine.
                if (this.field_6644 != null && (isPlayerInShrine(this.field_6644) || isSoldierInShrine())) {
                    return false;
                }
                return super.method_6266();
            }
        });

        // Also hunt iron golems
        this.field_6185.method_6277(3, new class_1400<class_1439>(this, class_1439.class, true));
    }

    /**
     * Removes any existing melee, bow or crossbow goal before adding one, so repeated calls never
     * stack attack goals. Archers get class_1380, crossbowmen class_1383, every other class the
     * melee class_1396, all at priority 2.
     */
    private void setupCombatGoals() {
        this.field_6201.method_35115().removeIf(goal -> goal.method_19058() instanceof class_1366 || goal.method_19058() instanceof class_1380 || goal.method_19058() instanceof class_1383);

        if (this.combatClass == CombatClass.ARCHER) {
            this.field_6201.method_6277(2, new class_1380<>(this, 1.0, 20, 15.0f));
        } else if (this.combatClass == CombatClass.CROSSBOWMAN) {
            this.field_6201.method_6277(2, new class_1383<>(this, 1.0, 8.0f));
        } else {
            this.field_6201.method_6277(2, new class_1396(this, 1.0, false));
        }
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Parent setup runs first, so the class roll and equipment below overwrite whatever it
        // placed.
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        class_5819 random = world.method_8409();
        // One roll picks the class: below 0.15 archer, below 0.30 crossbowman, below 0.50
        // spearman, below 0.75 axeman, otherwise swordsman. Example: r = 0.42 fails the first two
        // tests and lands on SPEARMAN.
        float r = random.method_43057();

        if (r < 0.15f) combatClass = CombatClass.ARCHER;
        else if (r < 0.30f) combatClass = CombatClass.CROSSBOWMAN;
        else if (r < 0.50f) combatClass = CombatClass.SPEARMAN;
        else if (r < 0.75f) combatClass = CombatClass.AXEMAN;
        else                combatClass = CombatClass.SWORDSMAN;

        equipClassItems(difficulty);
        setupCombatGoals();

        // Standard pool members get a plain helmet. Leaders have it replaced in setIsLeader().
        if (!isLeader) {
            class_1799 helmet = new class_1799(class_1802.field_8283);
            this.method_5673(class_1304.field_6169, helmet);
        }

        // Zero out drop chances for all equipment so nothing drops on death.
        for (class_1304 slot : class_1304.values()) {
            this.method_5946(slot, 0.0f);
        }

        return data;
    }

    /**
     * Promotion sets health base to 100, damage to 8 and speed to 0.30, up from 30, 4 and 0.23 in
     * createTntZombieVillagerAttributes. Passing false only clears the flag and leaves stats, name
     * and gear as they are.
     */
    public void setIsLeader(boolean leader) {
        boolean wasLeader = this.isLeader;
        this.isLeader = leader;
        if (leader) {
            var healthAttr = this.method_5996(class_5134.field_23716);
            if (healthAttr != null) healthAttr.method_6192(100.0); 
            if (!wasLeader) this.method_6033(100.0f); // Reset current health to new max; a loaded leader keeps its own
            
            var damageAttr = this.method_5996(class_5134.field_23721);
            if (damageAttr != null) damageAttr.method_6192(8.0);
            
            var speedAttr = this.method_5996(class_5134.field_23719);
            if (speedAttr != null) speedAttr.method_6192(0.30); 
            
            // Builds the display name from the enum constant. Example: ARCHER becomes "archer",
            // then "Archer", giving "Leader - Archer".
            String className = combatClass.name().toLowerCase();
            className = className.substring(0, 1).toUpperCase() + className.substring(1);
            this.method_5665(class_2561.method_43470("Leader - " + className));
            // Makes the custom name shown on the entity.
            this.method_5880(true);

            // Re-equip with the leader's armor and weapon (a loaded leader keeps its saved gear).
            if (!wasLeader) equipClassItems(null);
            TemplateMod.LOGGER.info("[TntVillage] Entity {} initialized as LEADER with class {}", this.method_5845(), getCombatClass());
        }
    }

    public CombatClass getCombatClass() { return combatClass; }
    public boolean isLeader() { return isLeader; }

    /** Converts this unit to the Cavalry class, re-equips its items
     *  and gives it a plain helmet. */
    public void forceCavalryClass(class_5425 world,
                                  class_1266 difficulty) {
        // Sets the class before equipping so the switch in equipClassItems picks the cavalry
        // weapon, then rebuilds goals to the melee variant.
        this.combatClass = CombatClass.CAVALRY;
        equipClassItems(difficulty);
        setupCombatGoals();
        
        // Replaces the head item, including a leader's helmet, and sets that slot's drop chance to
        // zero again.
        class_1799 helmet = new class_1799(class_1802.field_8283);
        this.method_5673(class_1304.field_6169, helmet);
        this.method_5946(class_1304.field_6169, 0.0f);
    }
    /**
     * Puts the class weapon in the main hand, enchanted by WeaponEnchanter with this world and
     * random source. Leaders also get four enchanted armor pieces, and swordsmen or axemen have
     * their weapon swapped for the upgraded item. The difficulty argument is not read, so callers
     * pass null.
     */
    private void equipClassItems(class_1266 difficulty) {
        class_1799 weapon = class_1799.field_8037;
        
        switch (combatClass) {
            case SWORDSMAN -> weapon = new class_1799(class_1802.field_8371);
            case AXEMAN    -> weapon = new class_1799(class_1802.field_8475);
            case SPEARMAN  -> weapon = new class_1799(class_1802.field_8547);
            case CAVALRY   -> weapon = new class_1799(class_1802.field_8547);
            case ARCHER    -> weapon = new class_1799(class_1802.field_8102);
            case CROSSBOWMAN -> weapon = new class_1799(class_1802.field_8399);
        }

        // Every enum constant assigns a weapon, so this only guards the empty default stack.
        if (!weapon.method_7960()) {
            WeaponEnchanter.enchantWeapon(weapon, this.method_73183(), this.method_59922());
            this.method_5673(class_1304.field_6173, weapon);
        }

        if (isLeader) {
            class_1799 helm = new class_1799(class_1802.field_22027);
            class_1799 chest = new class_1799(class_1802.field_22028);
            class_1799 legs = new class_1799(class_1802.field_22029);
            class_1799 boots = new class_1799(class_1802.field_22030);
            
            WeaponEnchanter.enchantArmor(helm, this.method_73183(), this.method_59922());
            WeaponEnchanter.enchantArmor(chest, this.method_73183(), this.method_59922());
            WeaponEnchanter.enchantArmor(legs, this.method_73183(), this.method_59922());
            WeaponEnchanter.enchantArmor(boots, this.method_73183(), this.method_59922());
            
            this.method_5673(class_1304.field_6169, helm);
            this.method_5673(class_1304.field_6174, chest);
            this.method_5673(class_1304.field_6172, legs);
            this.method_5673(class_1304.field_6166, boots);

            // Upgrade to Netherite Weapon
            if (weapon.method_7909() == class_1802.field_8371) weapon = new class_1799(class_1802.field_22022);
            if (weapon.method_7909() == class_1802.field_8475) weapon = new class_1799(class_1802.field_22025);

            if (!weapon.method_7960()) {
                WeaponEnchanter.enchantWeapon(weapon, this.method_73183(), this.method_59922());
                this.method_5673(class_1304.field_6173, weapon);
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All logic below is server-side only; client copies return after the parent tick.
        if (method_73183().method_8608()) return;
        // Once the cooldown runs out a soldier may raise the village alert again
        if (alertCooldown > 0 && --alertCooldown == 0 && !isLeader) hasAlerted = isAlerted = false;

        if (isLeader && villageCenter != null) {
            tickLeaderTerritory();
            // Emits one particle every fifth tick at a random point within about 0.6 blocks
            // sideways and 2 blocks up.
            if (this.field_6012 % 5 == 0) {
                class_3218 sw = (class_3218) method_73183();
                double x = this.method_23317() + (this.method_59922().method_43058() - 0.5) * 1.2;
                double y = this.method_23318() + this.method_59922().method_43058() * 2.0;
                double z = this.method_23321() + (this.method_59922().method_43058() - 0.5) * 1.2;
                sw.method_65096(class_2398.field_22246, x, y, z, 1, 0, 0.05, 0, 0.02);
            }
        } else if (villageCenter != null) {
            // Hard leash: never let soldiers stay inside the shrine bubble.
            double dxShrine = this.method_23317() - villageCenter.method_10263();
            double dzShrine = this.method_23321() - villageCenter.method_10260();
            double horizDistSq = dxShrine * dxShrine + dzShrine * dzShrine;

            // Hard leash inside the circle: drop the target, stop pathing, zero velocity and
            // teleport 22.5 blocks from center along the same bearing. Example: center (0, _, 0),
            // unit at (6, _, 8): dist 10, so it lands at (13.5, _, 18) at unchanged height.
            if (horizDistSq < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS) {
                // Shove outward to a safe distance just outside the bubble.
                this.method_5980(null);
                this.method_5942().method_6340();
                this.method_18800(0, 0, 0);
                double dist = Math.sqrt(horizDistSq);
                // A unit exactly on the center has no bearing, so it is pushed along +x.
                if (dist < 0.01) { dxShrine = 1.0; dzShrine = 0.0; dist = 1.0; }
                double safeX = villageCenter.method_10263() + dxShrine / dist * (SHRINE_EXCLUSION_RADIUS + 2.5);
                double safeZ = villageCenter.method_10260() + dzShrine / dist * (SHRINE_EXCLUSION_RADIUS + 2.5);
                this.method_5808(safeX, this.method_23318(), safeZ, this.method_36454(), this.method_36455());
            } else {
                // BUFFER_RADIUS: if a player-targeting soldier enters this inner boundary,
                // cancel so the goal doesn't pull them toward the exclusion zone.
                final double BUFFER_RADIUS = SHRINE_EXCLUSION_RADIUS + 6.0; // 26 blocks
                // 26 blocks squared is 676; this band check only runs when the unit is outside the
                // 20-block circle.
                if (horizDistSq < BUFFER_RADIUS * BUFFER_RADIUS) {
                    class_1309 target = this.method_5968();
                    if (target instanceof class_1657) {
                        double pdx = target.method_23317() - villageCenter.method_10263();
                        double pdz = target.method_23321() - villageCenter.method_10260();
                        if (pdx * pdx + pdz * pdz < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS) {
                            // Player has gone inside the shrine — drop the chase cleanly.
                            this.method_5980(null);
                            this.method_5942().method_6340();
                            class_243 vel = this.method_18798();
                            // Horizontal motion is cancelled but vertical velocity is kept, so a
                            // jump or fall continues.
                            this.method_18800(0, vel.field_1351, 0);
                        }
                    }
                }

                // Soft leash: if no active target and wandered past the shrine+work circle, turn back.
                final double VILLAGE_ROAM_RADIUS_SQ = 80.0 * 80.0;
                // Soft leash: beyond 80 blocks (6400 squared) with no target, the unit paths to a
                // random point 20 to 60 blocks from center. Example: angle 0, radius 30 gives (cx
                // + 30, cz). The path is reissued each tick while the condition holds.
                if (horizDistSq > VILLAGE_ROAM_RADIUS_SQ && this.method_5968() == null) {
                    double cx = villageCenter.method_10263(), cz = villageCenter.method_10260();
                    double angle = this.method_59922().method_43058() * Math.PI * 2;
                    double radius = 20 + this.method_59922().method_43058() * 40;
                    double tx = cx + Math.cos(angle) * radius;
                    double tz = cz + Math.sin(angle) * radius;
                    this.method_5942().method_6337(tx, this.method_23318(), tz, 1.0);
                }

                class_1309 target = this.method_5968();
                // Raising an alert needs a player target, no earlier alert, an expired cooldown
                // and no alert received from an ally.
                if (target instanceof class_1657 && !hasAlerted && alertCooldown <= 0 && !isAlerted) {
                    triggerVillageAlert(target);
                }
            }
        } else {
            // Units without a village center still raise alerts when they target a player.
            class_1309 target = this.method_5968();
            if (target instanceof class_1657 && !hasAlerted && alertCooldown <= 0 && !isAlerted) {
                triggerVillageAlert(target);
            }
        }

        // Non-leaders drop player targets that are inside the shrine.
        if (!isLeader && villageCenter != null) {
            class_1309 target = this.method_5968();
            if (target instanceof class_1657) {
                double pdx = target.method_23317() - villageCenter.method_10263();
                double pdz = target.method_23321() - villageCenter.method_10260();
                double playerShrineDistSq = pdx * pdx + pdz * pdz;
                if (playerShrineDistSq < SHRINE_EXCLUSION_RADIUS * SHRINE_EXCLUSION_RADIUS) {
                    // Player stepped into the shrine — drop the chase so the goal doesn't keep
                    // pulling the unit inward.
                    this.method_5980(null);
                    this.method_5942().method_6340();
                }
            }
        }

        class_1309 target = this.method_5968();
        // Steering is driven by this rider's current target, read after all the target changes
        // above.
        if (this.method_5765() && this.method_5854() instanceof class_1308 horse) {
            controlMount(horse, target);
        }
    }

    /**
     * Looks for the nearest player within 30 blocks of the village center. An intruder becomes the
     * target if none is set, and the first sighting per cooldown plays a sound, particles and a
     * message at the center. With no intruder, a player target is dropped, the alert is reset and
     * the leader walks home when more than 10 blocks (100 squared) from center.
     */
    private void tickLeaderTerritory() {
        double cx = villageCenter.method_10263(), cy = villageCenter.method_10264(), cz = villageCenter.method_10260();
        class_1657 intruder = method_73183().method_18459(cx, cy, cz, TERRITORY_RADIUS, false);
        if (intruder != null) {
            if (this.method_5968() == null) this.method_5980(intruder);
            if (!hasAlerted && alertCooldown <= 0) {
                hasAlerted    = true;
                alertCooldown = 600;
                class_3218 sw = (class_3218) method_73183();
                sw.method_43128(null, cx, cy + 2, cz, class_3417.field_14792, class_3419.field_15251, 3.0f, 0.7f);
                sw.method_65096(class_2398.field_17430, cx, cy + 1, cz, 25, 2, 0.5, 2, 0.05);
                intruder.method_7353(class_2561.method_43470("\u00a74\u00a7l\ufe0f\u26a0 You have entered the Shrine of the Leaders! Beware... \u00a7r"), true);
            }
        } else {
            if (this.method_5968() instanceof class_1657) {
                this.method_5980(null);
                hasAlerted    = false;
                alertCooldown = 0;
            }
            double distSq = this.method_5649(cx, cy, cz);
            if (distSq > 100) this.method_5942().method_6337(cx, cy, cz, 1.0);
        }
    }

    /**
     * Collects non-leader soldiers within 120 blocks of this unit's bounding box, excluding
     * itself, and gives each the same target, isAlerted and a 400-tick cooldown. Allies therefore
     * cannot raise their own alert until their cooldown clears isAlerted.
     */
    private void triggerVillageAlert(class_1309 target) {
        hasAlerted = true; alertCooldown = 400;
        playSpookyBell();
        List<TntZombieVillagerEntity> allies = method_73183().method_8390(TntZombieVillagerEntity.class, this.method_5829().method_1014(120.0), entity -> entity != this && !entity.isLeader());
        for (TntZombieVillagerEntity ally : allies) { ally.isAlerted = true; ally.method_5980(target); ally.alertCooldown = 400; }
    }

    public void playSpookyBell() {
        method_73183().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_17265, class_3419.field_15251, 2f, 0.5f);
        method_73183().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14792, class_3419.field_15251, 1f, 0.65f);
    }

    /**
     * The mount gets the rider's target and paths to it at speed 1.25 only while its navigation is
     * idle. With no target, the mount's target is cleared only once the rider's own navigation is
     * idle.
     */
    private void controlMount(class_1308 horse, class_1309 target) {
        if (target != null) {
            horse.method_5980(target);
            if (horse.method_5942().method_6357()) horse.method_5942().method_6335(target, 1.25);
        } else if (this.method_5942().method_6357()) horse.method_5980(null);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Leader effects run only on the server, where the world can be cast to class_3218.
        if (this.isLeader() && !this.method_73183().method_8608()) {
            class_3218 sw = (class_3218) this.method_73183();
            double x = this.method_23317(), y = this.method_23318() + 1.0, z = this.method_23321();
            // Notify all players in this world
            LeaderDeathPayload payload = new LeaderDeathPayload(true);
            // Every player in this world gets the payload, not only those near the village.
            for (class_3222 p : sw.method_18456()) {
                ServerPlayNetworking.send(p, payload);
            }

            // Server-side particles
            sw.method_65096(class_2398.field_11221, x, y, z, 1, 0, 0, 0, 0);
            sw.method_65096(class_2398.field_11237, x, y, z, 30, 1.0, 1.0, 1.0, 0.1);
            sw.method_65096(class_2398.field_22246, x, y + 0.5, z, 20, 0.5, 0.5, 0.5, 0.1);

            // Death sounds
            sw.method_43128(null, x, y, z, class_3417.field_14865, class_3419.field_15251, 2.5f, 0.8f);
            sw.method_43128(null, x, y, z, class_3417.field_15136, class_3419.field_15251, 1.5f, 1.2f);

            // Check if any other leaders remain in the village
            if (villageCenter != null) {
                // Box around the center block, 120 blocks out horizontally and 80 vertically, that
                // must contain no other living leader for the conquest effects.
                class_238 box = new class_238(villageCenter).method_1009(120.0, 80.0, 120.0);
                List<TntZombieVillagerEntity> remainingLeaders = sw.method_8390(TntZombieVillagerEntity.class, box, (e -> e != this && e.isLeader()));
                
                if (remainingLeaders.isEmpty()) {
                    // ALL leaders are dead! Play celebratory sounds
                    sw.method_43128(null, x, y, z, class_3417.field_15195, class_3419.field_15248, 3.0f, 1.0f);
                    for (int i = 0; i < 5; i++) {
                        double fx = x + (sw.method_8409().method_43058() - 0.5) * 4.0;
                        double fy = y + sw.method_8409().method_43058() * 3.0;
                        double fz = z + (sw.method_8409().method_43058() - 0.5) * 4.0;
                        sw.method_65096(class_2398.field_11220, fx, fy, fz, 50, 0.3, 0.3, 0.3, 0.5);
                    }
                    
                    // Tell players within 150 blocks
                    sw.method_18766(p -> p.method_5649(x, y, z) < 22500.0).forEach(p -> 
                        p.method_7353(class_2561.method_43470("\u00a7e\u00a7l\u2694 The village has been conquered! All leaders are vanquished! \u00a7r"), true)
                    );
                }
            }
        }
        // Any unit bound to a village, leader or not, is recorded as a loss before the parent
        // death handling runs.
        if (villageCenter != null && this.method_73183() instanceof class_3218 world) VillageRespawnManager.get(world).recordLoss(this);
        super.method_6078(damageSource);
    }

    public static class_5132.class_5133 createTntZombieVillagerAttributes() {
        // Starts from the parent builder and overrides four base values; setIsLeader raises three
        // of these same attributes, with 30 to 100, 4 to 8 and 0.23 to 0.30.
        return class_1641.method_26940().method_26868(class_5134.field_23719, 0.230).method_26868(class_5134.field_23717, 48.0).method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23721, 4.0);
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        // Only archers fire arrows here; crossbowmen delegate and other classes do nothing.
        if (this.combatClass == CombatClass.ARCHER) {
            class_1799 itemStack = this.method_18808(this.method_5998(class_1675.method_18812(this, class_1802.field_8102)));
            class_1665 persistentProjectileEntity = class_1675.method_18813(this, itemStack, pullProgress, null);
            // Aims at one third of the target's height, and the throw below adds 0.2 lift per
            // horizontal block. Example: 10 blocks away adds 2 to dy.
            double dx = target.method_23317() - this.method_23317(), dy = target.method_23323(0.3333333333333333) - persistentProjectileEntity.method_23318(), dz = target.method_23321() - this.method_23321(), horizDist = Math.sqrt(dx * dx + dz * dz);
            // Launches at speed 1.6 with inaccuracy 14 minus four times the difficulty id.
            // Example: id 3 gives 14 - 12 = 2.
            persistentProjectileEntity.method_7485(dx, dy + horizDist * 0.2F, dz, 1.6F, 14 - this.method_73183().method_8407().method_5461() * 4);
            this.method_5783(class_3417.field_14633, 1.0F, 1.0F / (this.method_59922().method_43057() * 0.4F + 0.8F));
            this.method_73183().method_8649(persistentProjectileEntity);
        } else if (this.combatClass == CombatClass.CROSSBOWMAN) {
            this.method_24654(target, pullProgress);
        }
    }

    @Override public void method_7110(boolean charging) { }

    /**
     * Shoots from the crossbow in hand with the same aim, lift and inaccuracy formula as the bow
     * shot, passing the crossbow stack to the projectile builder.
     */
    public void method_24654(class_1309 target, float pullProgress) {
        class_1799 crossbow = this.method_5998(class_1675.method_18812(this, class_1802.field_8399));
        class_1676 projectileEntity = class_1675.method_18813(this, this.method_18808(crossbow), pullProgress, crossbow);
        double dx = target.method_23317() - this.method_23317(), dy = target.method_23323(0.3333333333333333) - projectileEntity.method_23318(), dz = target.method_23321() - this.method_23321(), horizDist = Math.sqrt(dx * dx + dz * dz);
        projectileEntity.method_7485(dx, dy + horizDist * 0.2F, dz, 1.6F, 14 - this.method_73183().method_8407().method_5461() * 4);
        this.method_5783(class_3417.field_15187, 1.0F, 1.0F / (this.method_59922().method_43057() * 0.4F + 0.8F)); this.method_73183().method_8649(projectileEntity);
    }

    @Override public void method_24651() { }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        // Stores the class by enum name; the center coordinates are written only when a center is
        // set.
        view.method_71469("CombatClass", combatClass.name());
        if (villageCenter != null) {
            view.method_71465("VCX", villageCenter.method_10263());
            view.method_71465("VCY", villageCenter.method_10264());
            view.method_71465("VCZ", villageCenter.method_10260());
        }
        view.method_71472("IsLeader", isLeader);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        // A missing class key falls back to SWORDSMAN; an unknown name makes Enum.valueOf throw.
        combatClass = CombatClass.valueOf(view.method_71441("CombatClass").orElse("SWORDSMAN"));
        view.method_71439("VCX").ifPresent(x -> {
            // The center is restored only if VCX exists; missing VCY or VCZ default to 0.
            villageCenter = new class_2338(x, view.method_71424("VCY", 0), view.method_71424("VCZ", 0));
        });
        // The flag is set before calling setIsLeader, so wasLeader is true there: stats and name
        // are reapplied, but saved health and gear are kept.
        this.isLeader = view.method_71433("IsLeader", false);
        
        // Ensure stats and name are re-applied on load
        if (this.isLeader) {
            setIsLeader(true);
        }
        
        // Attack goals are not saved, so they are rebuilt from the restored class.
        this.setupCombatGoals();
    }

    public void setVillageCenter(class_2338 pos) { this.villageCenter = pos; }
    /**
     * Rebuilds goals and re-equips at once; a leader also receives a fresh armor set.
     */
    public void setCombatClass(CombatClass combatClass) { this.combatClass = combatClass; this.setupCombatGoals(); this.equipClassItems(null); }
    public class_2338 getVillageCenter() { return this.villageCenter; }

    @Override
    public class_243 method_52538(class_1297 vehicle) {
        // Shifts the position the parent computes for the given vehicle down by 0.45 blocks.
        return super.method_52538(vehicle).method_1031(0, -0.45, 0);
    }
}
