/*
 * A hostile mob that chases a target, lights a fuse once it gets within 3 blocks, and then blows
 * up. Two synced flags, IGNITED and CHASING, are set on the server in method_5773. While it has a
 * target, that tick pushes movement speed toward 0.38 and calls ignite when the mob is close;
 * without a target, speed relaxes back toward 0.20. Once ignited, fuseTimer counts down from
 * fuseTime with escalating sounds until explode runs. explode looks for a nearby
 * TntZombieVillagerEntity center to choose between a blast that breaks no blocks and a normal
 * blast with fire, then drops powder and removes the mob. Clients keep a separate countdown driven
 * by the synced IGNITED flag.
 */
package com.belmerix.entity;

import com.belmerix.registry.ModItems;
import com.belmerix.registry.ModSounds;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1368;
import net.minecraft.class_1394;
import net.minecraft.class_1396;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5362;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class TntZombieEntity extends class_1642 {
    /**
     * Both keys are synced booleans. method_5693 gives each a default of false, so the getters
     * below have a value before any setter runs.
     */
    public static final class_2940<Boolean> IGNITED = class_2945.method_12791(TntZombieEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> CHASING = class_2945.method_12791(TntZombieEntity.class, class_2943.field_13323);

    /**
     * fuseTime is the countdown length in calls to method_5773. fuseTimer stays at -1 until the
     * first ignited tick, which loads fuseTime into it.
     */
    public int fuseTime = 30;
    public int fuseTimer = -1;

    public TntZombieEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IGNITED, false);
        builder.method_56912(CHASING, false);
    }

    @Override
    protected void method_7208() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1396(this, 1.0D, false));
        this.field_6201.method_6277(6, new class_1368(this, 1.0D, true, 4, this::method_7211));
        this.field_6201.method_6277(7, new class_1394(this, 1.0D));

        // After the parent check passes, a target for which method_5624 is true is accepted at
        // once. One for which method_5715 is true is rejected when method_5739 exceeds 5.0. Every
        // other target is accepted only if the mob's method_5985 check approves it.
        this.field_6185.method_6277(2, new class_1400<class_1657>(this, class_1657.class, false) {
            @Override
            public boolean method_6264() {
                if (!super.method_6264()) {
                    return false;
                }

                class_1309 target = this.field_6644;
                if (target == null) return false;

                if (target.method_5624()) {
                    return true;
                }

                if (target.method_5715()) {
                    if (this.field_6660.method_5739(target) > 5.0D) {
                        return false;
                    }
                }

                return this.field_6660.method_5985().method_6369(target);
            }
        });
        this.field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }

    public boolean isIgnited() {
        return this.field_6011.method_12789(IGNITED);
    }

    public void setIgnited(boolean ignited) {
        this.field_6011.method_12778(IGNITED, ignited);
    }

    public boolean isChasing() {
        return this.field_6011.method_12789(CHASING);
    }

    public void setChasing(boolean chasing) {
        this.field_6011.method_12778(CHASING, chasing);
    }

    /**
     * field_23719 is the attribute that method_5773 ramps; its 0.20 base matches the dormant speed
     * that tick relaxes back to.
     */
    public static class_5132.class_5133 createTntZombieAttributes() {
        return class_1642.method_26940()
                .method_26868(class_5134.field_23719, 0.20D)
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23718, 0.4D)
                .method_26868(class_5134.field_23721, 8.0D);
    }

    public static boolean canSpawn(class_1299<TntZombieEntity> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // The cheap checks run first and each returns early. Spawning fails if method_8311 fails,
        // if the difficulty is field_5801, or if the block below rejects this type.
        if (!world.method_8311(pos) || world.method_8407() == class_1267.field_5801) {
            return false;
        }

        class_2338 blockPosBelow = pos.method_10074();
        if (!world.method_8320(blockPosBelow).method_26170(world, blockPosBelow, type)) {
            return false;
        }

        // Prevent multiple spawns nearby (48 block radius check)
        class_238 safetyBox = new class_238(pos).method_1014(48.0D);
        List<TntZombieEntity> nearbyZombies = world.method_8390(TntZombieEntity.class, safetyBox, entity -> true);
        if (!nearbyZombies.isEmpty()) {
            return false;
        }

        // No spawns during the day
        if (world.method_8410().method_8530()) {
            return false;
        }

        // Base spawn chance: 20%
        double spawnChance = 0.20D;

        if (world.method_8410().method_8419()) { // Higher chance while raining
            spawnChance = 0.40D;
        }

        // method_43058 returns a value in [0, 1), so the roll passes about 20% of the time, or 40%
        // when method_8419 holds.
        return random.method_43058() <= spawnChance;
    }

    @Override
    public boolean method_7216() {
        return false;
    }

    @Override
    public boolean method_5957(class_4538 world) {
        return true;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    public static boolean isSpawnDark(class_5425 world, class_2338 pos, class_5819 random) {
        return true;
    }

    @Override
    public void method_6007() {
        // While ignited, horizontal velocity is zeroed before the parent logic runs, keeping only
        // the vertical part. The yaws are also pinned to field_6241, so the mob holds still
        // through the fuse.
        if (this.isIgnited()) {
            this.method_18800(0.0D, this.method_18798().field_1351, 0.0D);
            this.method_36456(this.field_6241);
            this.field_6283 = this.field_6241;
        }
        super.method_6007();
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        class_1937 world = this.method_73183();
        // All targeting, speed and fuse logic runs only on the server and only while the mob is
        // alive. Clients run just the countdown at the end.
        if (!world.method_8608() && this.method_5805()) {
            if (this.method_5968() != null && !this.isIgnited()) {
                // The aggro sound plays only when CHASING turns from false to true, not on every
                // tick with a target.
                if (!this.isChasing()) {
                    this.setChasing(true);
                    this.method_5783(ModSounds.TNT_ZOMBIE_AGGRO, 1.5f, this.method_6017());
                }

                // Acceleration scaling: smoothly accelerate from base 0.20 to peak 0.38
                class_1324 speedAttr = this.method_5996(class_5134.field_23719);
                if (speedAttr != null) {
                    double currentBase = speedAttr.method_6201();
                    double targetSpeed = 0.38D;
                    // Each tick closes 15% of the gap to 0.38. Starting at 0.20, the next values
                    // are 0.227 and then about 0.250, and after 20 ticks the speed is within about
                    // 0.007 of the target.
                    double newSpeed = currentBase + (targetSpeed - currentBase) * 0.15D;
                    speedAttr.method_6192(newSpeed);
                }

                // Comparing the squared distance with 9.0 avoids a square root and means "closer
                // than 3 blocks".
                double distanceSq = this.method_5858(this.method_5968());
                // Prime the fuse when within 3 blocks (9.0 sq blocks)
                if (!this.isIgnited() && distanceSq < 9.0D) {
                    this.ignite();
                }
            } else {
                // ignite clears the target, so this branch runs on every tick after ignition. The
                // !isIgnited guard keeps CHASING set throughout the fuse.
                if (this.isChasing() && !this.isIgnited()) {
                    this.setChasing(false);
                }

                // Smoothly cool down speed attribute back to dormant 0.20D when not chasing
                class_1324 speedAttr = this.method_5996(class_5134.field_23719);
                if (speedAttr != null) {
                    double currentBase = speedAttr.method_6201();
                    double targetSpeed = 0.20D;
                    // Cooling closes 10% of the gap per tick, so from 0.38 the next value is
                    // 0.362.
                    double newSpeed = currentBase + (targetSpeed - currentBase) * 0.10D;
                    speedAttr.method_6192(newSpeed);
                }
            }

            if (this.isIgnited()) {
                // On the first ignited tick the -1 sentinel loads fuseTime and plays the ignition
                // sounds once. The same tick then decrements, so with fuseTime 30, explode runs on
                // the 30th ignited tick, when fuseTimer reaches 0.
                if (this.fuseTimer == -1) {
                    this.fuseTimer = this.fuseTime;
                    this.playIgnitionSoundCombo();
                }

                this.fuseTimer--;
                // At fuseTimer 0, playSoundLayers still plays the 4- and 8-step layers at progress
                // 1 before explode runs.
                this.playSoundLayers(this.fuseTimer);

                if (this.fuseTimer <= 0) {
                    this.explode();
                }
            }
        }

        // The synced flag starts the client's own countdown. Nothing here explodes; that happens
        // only on the server.
        if (world.method_8608() && this.isIgnited()) {
            if (this.fuseTimer == -1) {
                this.fuseTimer = this.fuseTime;
            }
            this.fuseTimer--;
        }
    }

    private void ignite() {
        this.setIgnited(true);
        // Clearing the target is what moves later ticks into the non-chasing branch above.
        this.method_5942().method_6340(); // Stop navigation
        this.method_5980(null); // Clear target
    }

    private void explode() {
        class_1937 world = this.method_73183();
        // The pattern match both restricts the blast to the server and provides the serverWorld
        // needed for the explosion calls.
        if (!world.method_8608() && world instanceof class_3218 serverWorld) {
            this.playExplosionSoundMix();

            double x = this.method_23317();
            double y = this.method_23318();
            double z = this.method_23321();

            // Check if zombie is near any TntZombieVillagerEntity shrine center within SHRINE_RADIUS blocks
            final double SHRINE_RADIUS = 20.0D;
            boolean insideShrine = false;
            class_238 searchBox = new class_238(x - SHRINE_RADIUS, y - SHRINE_RADIUS, z - SHRINE_RADIUS, x + SHRINE_RADIUS, y + SHRINE_RADIUS, z + SHRINE_RADIUS);
            List<TntZombieVillagerEntity> nearbyVillagers = serverWorld.method_8390(TntZombieVillagerEntity.class, searchBox, villager -> villager.getVillageCenter() != null);

            for (TntZombieVillagerEntity v : nearbyVillagers) {
                class_2338 vc = v.getVillageCenter();
                double vdx = x - vc.method_10263();
                double vdz = z - vc.method_10260();
                if ((vdx * vdx + vdz * vdz) < (SHRINE_RADIUS * SHRINE_RADIUS)) {
                    insideShrine = true;
                    break;
                }
            }

            // The flag is copied into a final local so that the anonymous behavior class can
            // capture it.
            final boolean shrineMode = insideShrine;
            // Custom explosion behavior: no block breaking inside a shrine, protected blocks resist, TntZombieVillagerEntity takes no damage
            class_5362 safeBehavior = new class_5362() {
                @Override
                public Optional<Float> method_29555(class_1927 explosion, class_1922 blockView, class_2338 pos, class_2680 blockState, class_3610 fluidState) {
                    // In a shrine, every block gets Float.MAX_VALUE resistance. Otherwise the five
                    // listed blocks get 1200 and all other blocks use the default.
                    if (shrineMode) {
                        return Optional.of(Float.MAX_VALUE);
                    }
                    // Protected blocks get obsidian-level blast resistance
                    if (blockState.method_27852(class_2246.field_10244) ||
                            blockState.method_27852(class_2246.field_10075) ||
                            blockState.method_27852(class_2246.field_37577) ||
                            blockState.method_27852(class_2246.field_10500) ||
                            blockState.method_27852(class_2246.field_10205)) {
                        return Optional.of(1200.0F); // Standard Obsidian blast resistance
                    }
                    return super.method_29555(explosion, blockView, pos, blockState, fluidState);
                }

                @Override
                public float method_55115(class_1927 explosion, class_1297 entity, float baseDamage) {
                    // The damage hook returns 0 for any TntZombieVillagerEntity and defers to the
                    // default for every other entity.
                    if (entity instanceof TntZombieVillagerEntity) {
                        return 0.0f; // Invulnerable to explosions
                    }
                    return super.method_55115(explosion, entity, baseDamage);
                }
            };

            // Fire is allowed only on the main blast and only outside a shrine. The side blasts
            // always pass false.
            boolean allowFire = !shrineMode;

            // Primary explosion using safeBehavior
            serverWorld.method_55117(this, null, safeBehavior, x, y + 1.0D, z, 11.0F, allowFire, class_1937.class_7867.field_40891);
            // Smaller secondary explosions spaced around the center
            serverWorld.method_55117(this, null, safeBehavior, x + 2.5D, y + 0.5D, z, 3.5F, false, class_1937.class_7867.field_40891);
            serverWorld.method_55117(this, null, safeBehavior, x - 2.5D, y + 0.5D, z, 3.5F, false, class_1937.class_7867.field_40891);
            serverWorld.method_55117(this, null, safeBehavior, x, y + 0.5D, z + 2.5D, 3.5F, false, class_1937.class_7867.field_40891);
            serverWorld.method_55117(this, null, safeBehavior, x, y + 0.5D, z - 2.5D, 3.5F, false, class_1937.class_7867.field_40891);

            // Custom Drop: 1 to 6 ItemEntities of tnt_powder
            for(int i = 0, drops = this.field_5974.method_39332(1, 6); i < drops; i++) {
                this.method_5706(serverWorld, ModItems.TNT_POWDER);
            }

            // Removal comes after the blasts and drops. These all use coordinates read from the
            // mob before it is removed.
            this.method_31472(); // Remove entity
        }
    }

    private void playExplosionSoundMix() {
        this.method_5783(class_3417.field_15152.comp_349(), 1.8F, 0.18F);
        this.method_5783(class_3417.field_14865, 1.2F, 0.30F);
        this.method_5783(class_3417.field_14959, 0.9F, 0.22F);
        this.method_5783(class_3417.field_38060, 0.7F, 0.28F);
    }

    private void playIgnitionSoundCombo() {
        this.method_5783(class_3417.field_15057, 0.9F, 0.28F);
        this.method_5783(class_3417.field_24065, 0.6F, 0.38F);
        this.method_5783(class_3417.field_38060, 0.5F, 0.32F);
    }

    private void playSoundLayers(int remainingTime) {
        // Every fourth count plays a layer whose pitch rises from 0.4 to 0.95 and volume from 0.6
        // to 1.1 as progress goes from 0 to 1. For example, at 12 of 30 the progress is 0.6,
        // giving pitch 0.73 and volume 0.9.
        if (remainingTime % 4 == 0) {
            float progress = (float) (this.fuseTime - remainingTime) / this.fuseTime;
            float dynamicPitch = 0.4F + progress * 0.55F;
            float dynamicVolume = 0.6F + progress * (1.1F - 0.6F);

            this.method_5783(class_3417.field_15057, dynamicVolume, dynamicPitch);
        }

        // Every eighth count adds a second layer at pitch 0.3 to 0.7. At 16 of 30 the progress is
        // 14/30 ≈ 0.47, giving a pitch of about 0.49.
        if (remainingTime % 8 == 0) {
            float progress = (float) (this.fuseTime - remainingTime) / this.fuseTime;
            float variedPitch = 0.3F + progress * 0.4F;
            this.method_5783(class_3417.field_28081, 0.7F, variedPitch);
        }

        // Counts 3, 2 and 1 add a third layer at pitches 0.55, 0.50 and 0.45.
        if (remainingTime <= 3 && remainingTime > 0) {
            this.method_5783(class_3417.field_14671, 0.8F, 0.4F + (remainingTime * 0.05F));
        }
    }

    @Override
    protected class_3414 method_5994() {
        // method_43048(3) yields 0, 1 or 2, so each ambient sound is chosen about a third of the
        // time.
        int choice = this.field_5974.method_43048(3);
        if (choice == 0) return ModSounds.TNT_ZOMBIE_AMBIENT_1;
        if (choice == 1) return ModSounds.TNT_ZOMBIE_AMBIENT_2;
        return ModSounds.TNT_ZOMBIE_AMBIENT_3;
    }

    @Override
    public float method_6017() {
        // This gives a pitch from 0.4 to just under 0.6, which is shared by the aggro and hurt
        // sounds.
        return 0.4F + (this.field_5974.method_43057() * 0.2F);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The hurt sound is played directly here: a base layer at the method_6017 pitch, plus one
        // of two roars, chosen by coin flip, 30% of the time and 0.05 higher in pitch.
        this.playLayeredHurtSound();
        return null;
    }

    private void playLayeredHurtSound() {
        float heavyPitch = this.method_6017();
        this.method_5783(class_3417.field_14959, 0.7F, heavyPitch);

        if (this.field_5974.method_43057() < 0.3F) {
            class_3414 roar = this.field_5974.method_43056() ? ModSounds.TNT_ZOMBIE_ROAR_1 : ModSounds.TNT_ZOMBIE_ROAR_2;
            this.method_5783(roar, 1.2F, heavyPitch + 0.05F);
        }
    }

    @Override
    protected class_3414 method_6002() {
        this.playLayeredDeathSound();
        return null;
    }

    private void playLayeredDeathSound() {
        // The death roar's pitch falls between 0.22 and 0.28, and a fixed low layer follows it.
        float finalPitch = 0.22F + (this.field_5974.method_43057() * 0.06F);
        class_3414 finalRoar = this.field_5974.method_43056() ? ModSounds.TNT_ZOMBIE_ROAR_1 : ModSounds.TNT_ZOMBIE_ROAR_2;
        this.method_5783(finalRoar, 1.2F, finalPitch);

        this.method_5783(class_3417.field_15152.comp_349(), 0.9F, 0.15F);
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Both step layers share one random pitch between 0.28 and 0.40, with the second set 0.05
        // higher.
        float pitchVariation = 0.28F + (this.field_5974.method_43057() * 0.12F);
        this.method_5783(class_3417.field_15233, 1.0F, pitchVariation);
        this.method_5783(class_3417.field_24065, 0.5F, pitchVariation + 0.05F);
    }
}
