package com.belmerix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Shared TNT Zombie sound-dampening state.
 * Client-side only.
 *
 * Includes a short fade-in / fade-out so volume transitions are smooth.
 */
@Environment(EnvType.CLIENT)
public class SoundDampener {

    /**
     * Ticks remaining during which sound is being suppressed.
     */
    public static int alarmTicks = 0;

    // -------------------------------------------------------------------------
    // Volume-ramp state
    // -------------------------------------------------------------------------

    private static boolean dampened          = false;
    /**
     * At most one of dampened, fadingToDampen and fadingToRestore is true; all false means idle at
     * normal volume.
     */
    private static boolean fadingToDampen   = false;
    private static boolean fadingToRestore  = false;
    private static int     fadeProgress      = 0;

    private static final int FADE_DURATION = 30; // 1.5 seconds at 20 TPS

    /**
     * Captured when a fade-down starts from normal volume; 1.0 only until the first capture.
     */
    private static double originalHostile  = 1.0;
    private static double originalNeutral  = 1.0;
    private static double originalPlayers  = 1.0;
    private static double originalMusic    = 1.0;

    // --- Tunable dampened levels ---
    // Hostile, neutral and player sounds very quiet.
    // Music muted.
    private static final double DAMPENED_LEVEL        = 0.08;
    private static final double DAMPENED_MUSIC        = 0.0;

    // -------------------------------------------------------------------------
    // Public helpers
    // -------------------------------------------------------------------------

    /** Returns true if any TNT Zombie is actively suppressing the player's sound right now. */
    public static boolean isDampeningActive() {
        // A positive alarmTicks counts as active even before any fade has begun.
        return alarmTicks > 0 || dampened || fadingToDampen;
    }

    /** Starts a smooth fade-down to dampened volumes. */
    public static void startFadeDown(class_310 client) {
        if (client == null || client.field_1690 == null) return;
        // Repeat calls while fading down or fully dampened do nothing; a call during a fade-up
        // reverses it.
        if (fadingToDampen || (dampened && !fadingToRestore)) return;

        // Turning back mid fade-up starts where the volumes stand now
        fadeProgress    = fadingToRestore ? FADE_DURATION - fadeProgress : 0;
        // When reversing a fade-up, the earlier originals are kept; the current volumes are still
        // partly dampened and would be captured wrongly.
        if (!fadingToRestore) {
            originalHostile = client.field_1690.method_45578(class_3419.field_15251).method_41753();
            originalNeutral = client.field_1690.method_45578(class_3419.field_15254).method_41753();
            originalPlayers = client.field_1690.method_45578(class_3419.field_15248).method_41753();
            originalMusic   = client.field_1690.method_45578(class_3419.field_15253).method_41753();
        }

        fadingToDampen  = true;
        fadingToRestore = false;
        dampened        = false;
    }

    /** Starts a smooth fade-up to original volumes. */
    public static void startFadeUp(class_310 client) {
        if (client == null) return;
        // Nothing to restore if no fade-down was started; repeat calls during a fade-up also
        // return here.
        if (!dampened && !fadingToDampen) return;

        // Turning back mid fade-down starts where the volumes stand now
        fadeProgress    = fadingToDampen ? FADE_DURATION - fadeProgress : 0;
        fadingToRestore = true;
        fadingToDampen  = false;
        dampened        = false;
    }

    /** Called every client tick to advance the fade. */
    public static void tick(class_310 client) {
        if (client == null || client.field_1690 == null) return;
        if (!fadingToDampen && !fadingToRestore) return;

        // Incremented before use, so the first tick already moves off the start; t is clamped at 1
        // from tick 30 on.
        fadeProgress++;
        double t = Math.min(1.0, (double) fadeProgress / FADE_DURATION);
        // Smoothstep eases both ends; t = 0.5 gives 0.5.
        double smooth = t * t * (3.0 - 2.0 * t);

        if (fadingToDampen) {
            client.field_1690.method_45578(class_3419.field_15251).method_41748(lerp(originalHostile, DAMPENED_LEVEL, smooth));
            client.field_1690.method_45578(class_3419.field_15254).method_41748(lerp(originalNeutral, DAMPENED_LEVEL, smooth));
            client.field_1690.method_45578(class_3419.field_15248).method_41748(lerp(originalPlayers, DAMPENED_LEVEL, smooth));
            client.field_1690.method_45578(class_3419.field_15253).method_41748(lerp(originalMusic,   DAMPENED_MUSIC, smooth));

            if (fadeProgress >= FADE_DURATION) {
                fadingToDampen = false;
                dampened       = true;
            }
        } else if (fadingToRestore) {
            client.field_1690.method_45578(class_3419.field_15251).method_41748(lerp(DAMPENED_LEVEL, originalHostile, smooth));
            client.field_1690.method_45578(class_3419.field_15254).method_41748(lerp(DAMPENED_LEVEL, originalNeutral, smooth));
            client.field_1690.method_45578(class_3419.field_15248).method_41748(lerp(DAMPENED_LEVEL, originalPlayers, smooth));
            client.field_1690.method_45578(class_3419.field_15253).method_41748(lerp(DAMPENED_MUSIC,   originalMusic, smooth));

            // Writes the exact originals at the end so no interpolation remainder is left; all
            // flags are then false.
            if (fadeProgress >= FADE_DURATION) {
                client.field_1690.method_45578(class_3419.field_15251).method_41748(originalHostile);
                client.field_1690.method_45578(class_3419.field_15254).method_41748(originalNeutral);
                client.field_1690.method_45578(class_3419.field_15248).method_41748(originalPlayers);
                client.field_1690.method_45578(class_3419.field_15253).method_41748(originalMusic);
                fadingToRestore = false;
            }
        }
    }

    private static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
