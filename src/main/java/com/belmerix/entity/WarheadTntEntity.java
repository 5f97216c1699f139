package com.belmerix.entity;

import com.belmerix.mixin.TntEntityAccessor;
import com.belmerix.registry.ModBlocks;
import com.belmerix.registry.ModEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * TNT entity with a 120-tick fuse whose tick sound speeds up and rises in pitch as the fuse runs
 * down, with particles near the end.
 */
public class WarheadTntEntity extends class_1541 {

    @Nullable
    private class_1309 igniter;

    public WarheadTntEntity(class_1299<WarheadTntEntity> entityType, class_1937 world) {
        super(entityType, world);
        // The pitch formula in method_5773 assumes the fuse starts at 120; change both together.
        this.method_6967(120);
        // Apply the explosion power through the accessor mixin
        ((TntEntityAccessor) this).setExplosionPower(15.0f);
    }

    // Spawns at the given position with a small random sideways push
    public WarheadTntEntity(class_1937 world, double x, double y, double z, @Nullable class_1309 igniter) {
        this(ModEntities.WARHEAD_TNT_ENTITY, world);
        this.method_5814(x, y, z);
        // Random angle in radians over a full circle, so the sideways push can point any way.
        double angle = world.field_9229.method_43058() * ((float)Math.PI * 2F);
        // Horizontal push is always 0.02 long whatever the angle; the upward part is fixed at 0.2.
        this.method_18800(-Math.sin(angle) * 0.02, 0.2f, -Math.cos(angle) * 0.02);
        this.igniter = igniter;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        class_1937 world = this.method_73183();
        // The casts to class_3218 below are only reached inside this branch.
        if (!world.method_8608()) {
            int fuse = this.method_6969();
            if (fuse > 0) {
                int tickRate = 10; // Slow ticks early in the fuse

                // Beat schedule: every 10 ticks from 120 down to 60, every 5 from 59 to 30, every
                // 2 below 30.
                if (fuse < 30) {
                    tickRate = 2; // Rapid ticking at the end
                } else if (fuse < 60) {
                    tickRate = 5; // Mid-fuse transition
                }

                // Play the telegraph "tick-tock" at the current pace
                if (fuse % tickRate == 0) {
                    // Pitch scales up as the fuse drops
                    float pitch = 0.5f + (120.0f - fuse) / 120.0f;
                    // Worked values: fuse 120 gives pitch 0.5, fuse 60 gives 1.0, fuse 2 gives
                    // about 1.48.
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_15204.comp_349(),
                            class_3419.field_15245, 1.2f, pitch);

                    // Add a quieter, lower second tick on every other beat
                    if (fuse % (tickRate * 2) == 0) {
                        // Comes every 20, 10 or 4 ticks depending on the phase, always 0.2 below
                        // the main tick's pitch.
                        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                                class_3417.field_28973,
                                class_3419.field_15245, 0.4f, pitch - 0.2f);
                    }
                }

                // Occasional particles once the fuse gets shorter
                if (fuse < 80 && this.field_5974.method_43057() < 0.4f) {
                    ((class_3218) world).method_65096(class_2398.field_38002,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                            1, 0.2, 0.2, 0.2, 0.05);
                }

                // Denser particles during the final seconds
                if (fuse < 40 && this.field_5974.method_43057() < 0.6f) {
                    ((class_3218) world).method_65096(class_2398.field_11237,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                            2, 0.3, 0.3, 0.3, 0.02);
                    ((class_3218) world).method_65096(class_2398.field_38004,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                            1, 0.1, 0.1, 0.1, 0.02);
                }
            }
        }
    }

    @Override
    public class_2680 method_54456() {
        return ModBlocks.WARHEAD_TNT.method_9564();
    }

    // The igniter, who owns the blast and its damage
    @Override
    public @Nullable class_1309 method_6970() {
        return igniter;
    }

    // Owner as reported by the TNT entity
    public @org.jspecify.annotations.Nullable class_1297 method_24921() {
        // Delegates so both accessors report the same igniter; null when spawned without one or
        // through the two-argument constructor.
        return this.method_6970();
    }
}
