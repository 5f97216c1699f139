/*
 * Decides whether a camp may generate at a chunk and, if so, places one TntZombieCampPiece there.
 * method_38676 samples five columns and rejects the spot if any column's two height readings
 * differ, if the heights spread more than 9 blocks or if the highest exceeds 140; otherwise it
 * adds the piece through method_41612.
 */
package com.belmerix.worldgen;

import com.belmerix.registry.ModStructures;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

public class TntZombieCampStructure extends class_3195 {
    /**
     * Codec built from the single-argument constructor, so the structure is created from its
     * config.
     */
    public static final MapCodec<TntZombieCampStructure> CODEC = TntZombieCampStructure.method_42699(TntZombieCampStructure::new);

    public TntZombieCampStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_1923 chunkPos = context.comp_568();
        int cx = chunkPos.method_33940();
        int cz = chunkPos.method_33942();

        class_2794 chunkGenerator = context.comp_562();

        // Sample the centre and four corners 16 blocks out
        final int r = 16;
        // Paired by index: the centre plus the four diagonal offsets, e.g. (cx+16, cz+16) and
        // (cx-16, cz-16).
        int[] xs = { cx, cx + r, cx - r, cx + r, cx - r };
        int[] zs = { cz, cz + r, cz + r, cz - r, cz - r };

        int minHeight = Integer.MAX_VALUE;
        int maxHeight = Integer.MIN_VALUE;

        for (int i = 0; i < 5; i++) {
            // Check 1: No water above the ground?
            int surfaceY    = chunkGenerator.method_16397(xs[i], zs[i], class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
            int oceanFloorY = chunkGenerator.method_16397(xs[i], zs[i], class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
            // Returning empty here ends the search at the first mismatching column, so later
            // columns are not sampled.
            if (surfaceY != oceanFloorY) return Optional.empty();

            // Check 2: Track the height range
            if (surfaceY < minHeight) minHeight = surfaceY;
            if (surfaceY > maxHeight) maxHeight = surfaceY;
        }

        // Check 3: Flat enough? If too hilly, skip
        if (maxHeight - minHeight > 9) {
            return Optional.empty();
        }

        // Check 4: Not too high up
        if (maxHeight > 140) {
            return Optional.empty();
        }

        // Passed all checks — place the structure
        return method_41612(context, class_2902.class_2903.field_13194,
                collector -> collector.method_35462(new TntZombieCampPiece(
                        context.comp_566(),
                        context.comp_568().method_8326(),
                        context.comp_568().method_8328()
                )));
    }

    @Override
    public class_7151<?> method_41618() {
        return ModStructures.SHOGUNS_VILLAGE_STRUCTURE_TYPE;
    }
}
