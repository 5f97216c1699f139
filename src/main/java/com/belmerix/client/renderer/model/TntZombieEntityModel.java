/*
 * Builds and animates a client-side model on top of a parent model class. getTexturedModelData
 * takes the parent's part tree and hangs extra cuboids on it, then bakes everything against a
 * 128x64 texture. On each frame method_17087 first lets the parent pose the parts. It then adds
 * breathing and picks one of three moods from the state's ignited and chasing flags. Every motion
 * is computed from the state's field_53328 value and those flags alone, so no animation state is
 * kept between frames.
 */
package com.belmerix.client.renderer.model;

import com.belmerix.client.renderer.state.TntZombieEntityRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class TntZombieEntityModel extends class_572<TntZombieEntityRenderState> {
    // Unique Layer Identifier
    public static final class_5601 TNT_ZOMBIE_MODEL_LAYER = new class_5601(
            class_2960.method_60655("shoguns-blast", "tnt_zombie"),
            "main"
    );

    public TntZombieEntityModel(class_630 modelPart) {
        super(modelPart);
    }

    @NotNull
    public static class_5607 getTexturedModelData() {
        // The parent's own tree, built with 0.0f as the second argument, supplies the head and
        // body parts that the extra cuboids are attached to.
        class_5609 modelData = class_572.method_32011(class_5605.field_27715, 0.0f);
        class_5610 root = modelData.method_32111();

        class_5610 head = root.method_32116("head");
        // Each child is given a texture offset (u, v), a box (origin x, y, z then size) and a
        // pivot and rotation of all zeros, so it follows its parent exactly. method_17087 later
        // looks up iron_jaw and chest_plate by these names, so renaming either one breaks that
        // lookup.
        head.method_32117("iron_jaw", class_5606.method_32108().method_32101(64, 0).method_32097(-4.5f, -2.0f, -4.5f, 9.0f, 4.0f, 5.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));
        head.method_32117("right_horn", class_5606.method_32108().method_32101(64, 9).method_32097(-5.0f, -12.0f, -1.0f, 2.0f, 5.0f, 2.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));
        head.method_32117("left_horn", class_5606.method_32108().method_32101(72, 9).method_32097(3.0f, -12.0f, -1.0f, 2.0f, 5.0f, 2.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));

        class_5610 body = root.method_32116("body");
        body.method_32117("backpack", class_5606.method_32108().method_32101(64, 16).method_32097(-3.0f, 1.0f, 2.0f, 6.0f, 8.0f, 4.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));
        body.method_32117("chest_plate", class_5606.method_32108().method_32101(64, 28).method_32097(-4.5f, 1.0f, -2.5f, 9.0f, 7.0f, 1.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));

        // right_arm is built directly on root with its own 6x14x6 box pivoted at (-5, 2, 0)
        // instead of being fetched like head and body. The shoulder pad then hangs under this arm.
        class_5610 rightArm = root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-4.0f, -2.0f, -3.0f, 6.0f, 14.0f, 6.0f), class_5603.method_32091(-5.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        rightArm.method_32117("right_shoulder_pad", class_5606.method_32108().method_32101(84, 16).method_32097(-5.0f, -3.0f, -4.0f, 8.0f, 5.0f, 8.0f), class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0f));

        // The texture size must cover every u,v offset above, which reach as far as u = 84.
        return class_5607.method_32110(modelData, 128, 64);
    }

    @Override
    public void method_17087(TntZombieEntityRenderState state) {
        // The parent pose runs first. The steps below either overwrite its angles (=) or build on
        // them (+=, *=), so moving this call would wipe out or distort those results.
        super.method_17087(state);

        // Both lookups depend on the names registered in getTexturedModelData. Finding iron_jaw
        // under field_3398 and chest_plate under field_3391 ties those fields to the head and body
        // parts built there.
        class_630 ironJaw = this.field_3398.method_32086("iron_jaw");
        class_630 chestPlate = this.field_3391.method_32086("chest_plate");

        // Subtle Tectonic Breathing
        float time = state.field_53328 * 0.05f;

        // Breathing on chest
        float breathCycle = (float) Math.sin(state.field_53328 * 0.12f);
        // breathCycle spans -1..1 with a period of about 52.4 units of field_53328, and it moves
        // the plate's pivot by up to 0.25 in y.
        chestPlate.method_2851(0, breathCycle * 0.25f, 0);
        // Subtle scale pulse on the whole chest plate to simulate thicking/thinning
        chestPlate.field_37938 = 1.0f + (Math.abs(breathCycle) * 0.04f);
        chestPlate.field_37939 = 1.0f + (Math.abs(breathCycle) * 0.04f);
        chestPlate.field_37940 = 1.0f + (Math.abs(breathCycle) * 0.04f);

        // Subtle Jaw Grind/Breathing
        ironJaw.field_3654 = Math.max(0.0f, breathCycle * 0.04f);

        // Subtle arm tremor - always slightly moving to look alive
        float armDroop = 2.0f + (float) Math.sin(time * 2.0f) * 0.6f;
        // Setting the pivot again every frame keeps x at the -5 the arm was built with, while y
        // takes the droop.
        this.field_3401.method_2851(-5.0f, armDroop, 0.0f);

        if (!state.ignited) {
            if (state.chasing) {
                // --- TACTICAL COLOSSUS ATTACK SLAM ---
                // Heavy Jaw grinds and drools
                ironJaw.field_3654 = 0.45f + (float) Math.sin(state.field_53328 * 0.35f) * 0.15f;

                this.field_3391.field_3654 = 0.15f;
                this.field_3391.field_3675 += (float) Math.sin(state.field_53328 * 0.3f) * 0.06f;

                // The right arm swings by 2.0 around -0.6 (about -2.6 to 1.4), and field_27433
                // swings by cos at 1.4 around -0.3. The two therefore move out of phase.
                float sprint = state.field_53328 * 0.45f;
                this.field_3401.field_3654 = (float) Math.sin(sprint * 0.85f) * 2.0f - 0.6f;
                this.field_3401.field_3674 = (float) Math.sin(sprint * 0.6f) * 0.5f + 0.35f;

                this.field_27433.field_3654 = (float) Math.cos(sprint) * 1.4f - 0.3f;
                this.field_27433.field_3674 = (float) Math.cos(sprint * 0.6f) * 0.3f - 0.25f;

                this.field_3398.field_3654 += 0.25f;
                this.field_3398.field_3675 += (float) Math.sin(state.field_53328 * 0.7f) * 0.18f;

                // Heavy footfalls
                if ((state.field_53328 % 8.0f) < 4.0f) {
                    this.field_3392.field_3654 *= 1.25f;
                    this.field_3397.field_3654 *= 1.25f;
                }
            } else {
                // --- PROWLING INTIMIDATION & DORMANT BASELINE ---

                // Constant menacing low grind
                ironJaw.field_3654 = Math.max(0.0f, (float) Math.sin(state.field_53328 * 0.55f) * 0.04f);

                this.field_3391.field_3654 = 0.0f;
                // This damps the parent's swing to 35% and biases it negative; for example, a
                // parent angle of 0.4 becomes -0.51 here.
                this.field_3401.field_3654 = this.field_3401.field_3654 * 0.35f - 0.65f;
                this.field_27433.field_3654 = this.field_27433.field_3654 * 0.35f - 0.5f;

                // Dynamic gorilla knuckle-walking-style arm tremor/shift
                this.field_3401.field_3674 = 0.35f + (float) Math.sin(time * 1.2f) * 0.06f; // Right arm slight splay
                this.field_27433.field_3674 = -0.35f - (float) Math.cos(time * 1.2f) * 0.06f; // Left arm slight splay

                // Lazy but tracking body sway
                this.field_3391.field_3675 += (float) Math.sin(time * 0.6f) * 0.05f;
                this.field_3391.field_3674 = (float) Math.sin(time * 0.4f) * 0.02f;

                // Subtle, predatory head snap tracking movement
                int snapCycle = (int) state.field_53328 % 120;
                if (snapCycle < 5) {
                    // Quick twitch snap
                    this.field_3398.field_3675 = (float) Math.sin(state.field_53328 * 3.0f) * 0.75f;
                    this.field_3398.field_3654 = (float) Math.cos(state.field_53328 * 2.5f) * 0.25f;
                } else if (snapCycle >= 40) {
                    // Tracking slow movement
                    this.field_3398.field_3654 += (float) Math.sin(time * 1.3f) * 0.04f;
                    this.field_3398.field_3675 += (float) Math.sin(time * 0.7f) * 0.03f;
                }
            }
        }

        // --- VIOLENT ON-FIRE ENRAGED CONVULSIONS ---
        if (state.ignited && state.fuseTime > 0) {
            float fuseLeft = Math.max(0.0f, state.fuseTimer);
            // progress climbs from 0 to 1 as fuseTimer falls, and the clamp keeps it at or below
            // 1. For example, with fuseTime 30 and fuseTimer 12, progress = 0.6.
            float progress = (state.fuseTime - fuseLeft) / state.fuseTime;

            // Frenzied rapid-sporadic twitches (escalating speed as fuse burns closer to zero)
            float shakePhase = state.field_53328 * (8.0f + progress * 28.0f);
            float mag = progress * 0.75f;

            // Twist head left and right violently
            float shakeYaw = (float) Math.sin(shakePhase) * mag;
            float shakePitch = (float) Math.cos(shakePhase * 1.5f) * mag * 0.6f;
            float shakeRoll = (float) Math.sin(shakePhase * 0.8f) * mag * 0.5f;

            // The head shakes add to the parent pose, while the torso lines below replace its
            // angles outright.
            this.field_3398.field_3675 += shakeYaw;
            this.field_3398.field_3654 += shakePitch;
            this.field_3398.field_3674 += shakeRoll;

            // Whole torso jerking violently
            this.field_3391.field_3675 = shakeYaw * 0.7f;
            this.field_3391.field_3674 = shakeRoll * 0.5f;

            // Arms lashing and flailing erratically out to sides
            this.field_3401.field_3654 = -3.4f * progress; // Right arm snaps up/out
            this.field_27433.field_3654 = -3.4f * progress; // Left arm snaps up/out
            this.field_3401.field_3674 = 1.1f * progress; // Flailing out
            this.field_27433.field_3674 = -1.1f * progress; // Flailing out

            // Jaw continuously heaving and chattering with terror
            ironJaw.field_3654 = 0.7f * progress; // Wide open heave

            // Shivering twitchy legs
            this.field_3392.field_3654 += (float) Math.sin(state.field_53328 * 2.5f) * 0.35f * progress;
            this.field_3397.field_3654 += (float) Math.cos(state.field_53328 * 2.5f) * 0.35f * progress;
        }
    }
}
