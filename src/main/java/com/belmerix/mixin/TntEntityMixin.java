/*
 * Adds extra sound and particle effects to one kind of TNT explosion without changing the
 * explosion itself. The injected callback runs first in class_1541's method_6971 and acts only
 * when the entity's registered type is ModEntities.WARHEAD_TNT_ENTITY. It plays three sounds at
 * the entity's position. On the server world it then spawns a layered burst: a central puff, a
 * ring of twelve points, a raised cloud, a wide layer and a flat sprinkle.
 */
package com.belmerix.mixin;

import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModSounds;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1541.class)
public abstract class TntEntityMixin {

    /**
     * The callback never cancels ci, so the method's own body still runs after these effects.
     */
    @Inject(method = "method_6971", at = @At("HEAD"))
    private void onExplode(CallbackInfo ci) {
        // The double cast is needed because, to the compiler, the mixin class is not a subtype of
        // class_1541; at runtime this code lives inside it.
        class_1541 entity = (class_1541) (Object) this;

        // Comparing the type by identity lets plain TNT and every other class_1541 type skip all
        // effects.
        if (entity.method_5864() == ModEntities.WARHEAD_TNT_ENTITY) {
            class_1937 world = entity.method_73183();
            double x = entity.method_23317();
            double y = entity.method_23318();
            double z = entity.method_23321();

            // Roar
            world.method_43128(null, x, y, z, ModSounds.TNT_ZOMBIE_ROAR_1, class_3419.field_15245, 5.0f, 0.3f);

            // Low, loud explosion sounds
            world.method_60511(null, x, y, z, class_3417.field_15152, class_3419.field_15245, 4.5f, 0.8f);
            world.method_43128(null, x, y, z, class_3417.field_19167, class_3419.field_15245, 3.0f, 0.45f);

            // Particle calls exist only on class_3218, so any other world type skips every
            // particle but has already made the three sound calls.
            if (world instanceof class_3218 serverWorld) {

                // 1. CENTRAL BURST around the warhead
                serverWorld.method_65096(class_2398.field_11221,
                        x, y, z,
                        5, 2.0, 2.0, 2.0, 0.0);
                // A count of 10 with zero spread and zero speed stacks all ten particles on one
                // point, one block above the center.
                serverWorld.method_65096(class_2398.field_38908,
                        x, y + 1.0, z, 10, 0.0, 0.0, 0.0, 0.0);

                // 2. RING of bursts every 30 degrees around the explosion
                for (int i = 0; i < 360; i += 30) {
                    // The loop runs for 0, 30, …, 330 degrees, which gives twelve evenly spaced
                    // points.
                    double angle = Math.toRadians(i);
                    double spreadRadius = 3.5;
                    // For example, at i = 90 cos is about 0 and sin is 1, so the point lands 3.5
                    // blocks along +z.
                    double offsetX = Math.cos(angle) * spreadRadius;
                    double offsetZ = Math.sin(angle) * spreadRadius;

                    serverWorld.method_65096(class_2398.field_38908,
                            x + offsetX, y + 0.5, z + offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
                }

                // 3. CLOUD raised above the center
                serverWorld.method_65096(class_2398.field_38002,
                        x, y + 2.0, z, 70, 2.0, 3.5, 2.0, 0.05);

                // Wide layer around the center
                serverWorld.method_65096(class_2398.field_11237,
                        x, y, z, 110, 3.5, 3.0, 3.5, 0.05);

                // Flat, wide sprinkle of particles
                serverWorld.method_65096(class_2398.field_49140,
                        x, y, z, 18, 3.5, 1.0, 3.5, 0.1);
            }
        }
    }
}
