/*
 * A sound instance that plays the abyssal watcher sound and recomputes its own volume and pitch
 * every tick. While it is not fading out, it finds the nearest live TNT zombie within 40 blocks,
 * moves its position there and scales volume by that distance. Once no zombie is found, or the
 * manager calls forceFadeOut, it fades down over 60 ticks and stops itself. The manager reads the
 * age counter to time cross-fades.
 */
package com.belmerix.audio;

import com.belmerix.entity.TntZombieEntity;
import com.belmerix.registry.ModSounds;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class TntZombieMusicInstance extends class_1101 {
    
    // 3-SECOND FADE TARGETING
    private static final int FADE_DURATION = 60; 
    /**
     * One-way flag: nothing resets it, so a fading instance never fades back in; the manager
     * starts a new instance instead.
     */
    private boolean transitioningOut = false; 
    private static final float MAX_VOLUME_TARGET = 1.0f; 
    
    private int age = 0;

    public TntZombieMusicInstance() {
        super(ModSounds.ECHOES_OF_THE_ABYSSAL_WATCHER, class_3419.field_15251, class_5819.method_43047());
        this.field_5446 = false; 
        this.field_5451 = 0;
        // The volume starts near zero and is overwritten every tick from fade and distanceFactor.
        this.field_5442 = 0.01f; 
        this.field_5441 = 1.0f;
        this.field_18936 = false;
        this.field_5440 = class_1113.class_1114.field_5478;
    }

    public void forceFadeOut() {
        this.transitioningOut = true;
    }

    public void updatePosition(double x, double y, double z) {
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
    }

    public boolean isTransitioningOut() {
        return transitioningOut;
    }

    public int getAge() {
        return age;
    }

    /**
     * A random phase per instance keeps two overlapping instances from wobbling in step.
     */
    private final float pulseSeed = (float)Math.random() * 100.0f; 
    /**
     * Starts at zero, so volume stays at zero until a tick finds a zombie.
     */
    private float distanceFactor = 0.0f;
    private float fade = 0.01f;

    @Override
    public void method_16896() {
        age++;

        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;

        if (world == null || player == null) {
            // With no world or player, the instance stops at once instead of fading.
            this.method_24876();
            return;
        }

        if (!transitioningOut) {
            List<? extends TntZombieEntity> zombies = world.method_8390(
                TntZombieEntity.class,
                player.method_5829().method_1014(40.0),
                e -> e != null && e.method_5805() && e.method_5858(player) < 1600.0 
            );

            if (zombies.isEmpty()) {
                // The position and distanceFactor keep their last values during the fade.
                transitioningOut = true;
            } else {
                TntZombieEntity closest = null;
                double minDistanceSq = Double.MAX_VALUE;
                for (TntZombieEntity z : zombies) {
                    if (z == null) continue;
                    double distSq = z.method_5858(player);
                    if (distSq < minDistanceSq) {
                        minDistanceSq = distSq;
                        closest = z;
                    }
                }
                if (closest != null) {
                    this.updatePosition(closest.method_23317(), closest.method_23318(), closest.method_23321());
                    double distance = Math.sqrt(minDistanceSq);
                    // Base the distance factor on 40 block radius
                    float attenuation = (float) Math.max(0, 1.0 - (distance / 40.0));
                    this.distanceFactor = 0.2f + (attenuation * 0.8f);
                }
            }
        }

        if (transitioningOut) {
            // Each tick moves fade by 1/60. From the 0.01 start it reaches the 1.0 cap on the 60th
            // tick, and from 1.0 it reaches zero after 60 ticks of fading.
            this.fade -= (MAX_VOLUME_TARGET / FADE_DURATION);
            if (this.fade <= 0) {
                this.fade = 0.0f;
                this.method_24876();
            }
        } else {
            if (this.fade < MAX_VOLUME_TARGET) {
                this.fade += (MAX_VOLUME_TARGET / FADE_DURATION);
                if (this.fade > MAX_VOLUME_TARGET) this.fade = MAX_VOLUME_TARGET;
            }
        }

        // Micro modulation: slow gain wobble and slight pitch shift
        float pulse = class_3532.method_15374((age + pulseSeed) * 0.025f); 
        this.field_5441 = 1.0f + (pulse * 0.001f); // +/- 0.1% pitch
        
        // For example, fade 0.5 times distanceFactor 0.8 gives 0.4 before the pulse term is
        // applied.
        float finalVolume = (this.fade * distanceFactor);
        this.field_5442 = finalVolume * (1.0f + (pulse * 0.005f)); // +/- 0.5% amplitude
        
        // Ensure ceiling
        this.field_5442 = class_3532.method_15363(this.field_5442, 0.0f, 1.0f);
    }
}
