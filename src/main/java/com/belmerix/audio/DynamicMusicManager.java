/*
 * Client-side controller that decides when the TNT zombie music plays and is driven by calls to
 * tick. It keeps up to two music instances: the current one, and a next one started while the
 * current fades, which makes them overlap as a cross-fade. Each tick it drops finished instances
 * and promotes next to current. It then counts live TNT zombies within 40 blocks of the player,
 * and starts, rotates or fades out the instances. Stopping never cuts sound off; it only flags
 * instances to fade, and each instance ends itself once its fade reaches zero.
 */
package com.belmerix.audio;

import com.belmerix.TemplateMod;
import com.belmerix.client.SoundDampener;
import com.belmerix.entity.TntZombieEntity;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class DynamicMusicManager {
    private static TntZombieMusicInstance currentInstance;
    private static TntZombieMusicInstance nextInstance;
    /**
     * Instance age, in ticks, at which a fresh instance starts and the current one begins its
     * 60-tick fade-out, so the two tracks overlap.
     */
    private static final int CROSSFADE_START_TICK = 520;

    public static void tick() {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;

        if (world == null || player == null) {
            // Leaving a world with music active only flags the instances to fade. The references
            // are cleared on later ticks once the instances report themselves finished.
            if (currentInstance != null || nextInstance != null) stopMusic();
            return;
        }

        if (SoundDampener.isDampeningActive()) {
            if (currentInstance != null || nextInstance != null) stopMusic();
            return;
        }

        // Clean up stopped instances immediately
        if (currentInstance != null && currentInstance.method_4793()) currentInstance = null;
        if (nextInstance != null && nextInstance.method_4793()) nextInstance = null;

        // If current died early but next is waiting, promote next immediately
        if (currentInstance == null && nextInstance != null) {
            TemplateMod.LOGGER.info("[MusicManager] Atmosphere handover complete.");
            currentInstance = nextInstance;
            nextInstance = null;
        }

        // The box reaches 40 blocks each way, and the squared-distance test below 1600 (40
        // squared) trims it to a sphere. A zombie 30 blocks away (900) counts; one 41 blocks away
        // in a box corner (1681) does not.
        List<? extends TntZombieEntity> zombies = world.method_8390(
            TntZombieEntity.class,
            player.method_5829().method_1014(40.0),
            e -> e != null && e.method_5805() && e.method_5858(player) < 1600.0
        );

        boolean anyZombies = !zombies.isEmpty();

        if (anyZombies) {
            if (currentInstance == null) {
                TemplateMod.LOGGER.info("[MusicManager] TntZombie proximity. Starting atmosphere.");
                currentInstance = startInstance(client);
            } else {
                int age = currentInstance.getAge();
                
                // CROSS-FADE LOGIC ONLY: Trigger next track without killing current one
                // and ONLY if current track isn't already being faded out
                if (age >= CROSSFADE_START_TICK && nextInstance == null && !currentInstance.isTransitioningOut()) {
                    TemplateMod.LOGGER.info("[MusicManager] Loop cycle: Cross-fading tracks (age: {})", age);
                    currentInstance.forceFadeOut();
                    nextInstance = startInstance(client);
                }

                // Safety: If track is stuck > 100 ticks, nudge it
                if (age > 620 && !currentInstance.isTransitioningOut()) {
                    TemplateMod.LOGGER.warn("[MusicManager] Safety trigger: Forcing atmosphere rotation.");
                    currentInstance.forceFadeOut();
                }
            }
        } else {
            // Only start fade-out if we aren't already there
            if (currentInstance != null || nextInstance != null) {
                boolean loggingNeeded = false;
                // The log fires only on the first clear tick. After stopMusic flags both
                // instances, later ticks find them already transitioning, although stopMusic is
                // still called each tick.
                if (currentInstance != null && !currentInstance.isTransitioningOut()) loggingNeeded = true;
                if (nextInstance != null && !nextInstance.isTransitioningOut()) loggingNeeded = true;
                
                if (loggingNeeded) {
                    TemplateMod.LOGGER.info("[MusicManager] Area cleared. Moving atmosphere to fade-out.");
                }
                stopMusic();
            }
        }
    }

    private static TntZombieMusicInstance startInstance(class_310 client) {
        TntZombieMusicInstance instance = new TntZombieMusicInstance();
        // Hands the instance to the client's sound manager. From then on the instance's own
        // per-tick method sets its volume and position.
        client.method_1483().method_4873(instance);
        return instance;
    }

    public static void stopMusic() {
        if (currentInstance != null) currentInstance.forceFadeOut();
        if (nextInstance != null) nextInstance.forceFadeOut();
    }
}
