/*
 * A structure piece that places no blocks itself and only hands off to a separate generator. Its
 * box spans 80 blocks on each side of a center, from Y 50 to 255. When the chunk holding that
 * center is generated on the server, it queues batched generation on the server tick queue.
 */
package com.belmerix.worldgen;

import com.belmerix.TemplateMod;
import com.belmerix.registry.ModStructures;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

public class TntZombieCampPiece extends class_3443 {

    /**
     * Center (1000, 2000) gives X 920..1080 and Z 1920..2080.
     */
    public TntZombieCampPiece(class_5819 random, int centerX, int centerZ) {
        super(ModStructures.SHOGUNS_VILLAGE_PIECE_TYPE, 0,
                new class_3341(centerX - 80, 50, centerZ - 80, centerX + 80, 255, centerZ + 80));
    }

    /**
     * Only the bounding box is restored, since the save hook below writes nothing extra.
     */
    public TntZombieCampPiece(class_6625 context, class_2487 nbt) {
        super(ModStructures.SHOGUNS_VILLAGE_PIECE_TYPE, nbt);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {}

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                             class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {

        if (world.method_8608() || world.method_8410() == null) return;

        class_3218 serverWorld = world.method_8410();

        // Reverses the first constructor's offset; Y is the box's minimum, so it is 50 for pieces
        // built there.
        class_2338 absoluteCenter = new class_2338(
                this.method_14935().method_35415() + 80,
                this.method_14935().method_35416(),
                this.method_14935().method_35417() + 80
        );

        // Only the chunk whose box holds the center queues work, rather than every chunk the piece
        // overlaps.
        if (chunkBox.method_14662(absoluteCenter)) {
            // Deferred to a later server tick instead of running inside this chunk's generation.
            TemplateMod.SERVER_TICK_QUEUE.add(() -> {
                TntZombieCampGenerator.startBatchedGeneration(serverWorld, absoluteCenter);
            });
        }
    }
}
