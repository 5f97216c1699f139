/*
 * Draws the TNT zombie from a fixed texture, plus an eyes layer with its own texture that the
 * constructor adds. Each frame, method_62366 copies the fuse timer, fuse length, ignited flag and
 * chasing flag from the entity into a TntZombieEntityRenderState. The state then carries these
 * values alongside the fields the parent fills in.
 */
package com.belmerix.client.renderer;

import com.belmerix.client.renderer.model.TntZombieEntityModel;
import com.belmerix.client.renderer.state.TntZombieEntityRenderState;
import com.belmerix.entity.TntZombieEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4606;
import net.minecraft.class_5617;
import net.minecraft.class_909;

@Environment(EnvType.CLIENT)
public class TntZombieEntityRenderer
        extends class_909<TntZombieEntity, TntZombieEntityRenderState, TntZombieEntityModel> {

    /**
     * Resource location in the shoguns-blast namespace; method_3885 returns it for every state.
     */
    private static final class_2960 TEXTURE =
            class_2960.method_60655("shoguns-blast",
                    "textures/entity/zombie/tnt_zombie.png");

    public TntZombieEntityRenderer(class_5617.class_5618 context) {
        // The model is built from the layer the context supplies for TNT_ZOMBIE_MODEL_LAYER; 0.5f
        // is passed as the parent's third constructor argument.
        super(context,
                new TntZombieEntityModel(
                        context.method_32167(TntZombieEntityModel.TNT_ZOMBIE_MODEL_LAYER)
                ),
                0.5f);

        // Add custom emissive eye layer
        this.method_4046(new TntZombieEyesFeatureRenderer(this));
    }

    @Override
    public class_2960 method_3885(TntZombieEntityRenderState state) {
        return TEXTURE;
    }

    @Override
    public TntZombieEntityRenderState method_55269() {
        // A fresh state whose extra fields are filled later by method_62366.
        return new TntZombieEntityRenderState();
    }

    @Override
    public void method_62366(TntZombieEntity entity, TntZombieEntityRenderState state, float tickProgress) {
        // The parent fills its fields first, and the TNT-specific ones are then copied on top.
        super.method_62366(entity, state, tickProgress);
        state.fuseTimer = entity.fuseTimer;
        state.fuseTime =  entity.fuseTime;
        state.ignited = entity.isIgnited();
        state.chasing = entity.isChasing();
    }

    /**
     * Emissive eye overlay drawn from a dedicated eyes texture.
     */
    @Environment(EnvType.CLIENT)
    private static class TntZombieEyesFeatureRenderer
            extends class_4606<TntZombieEntityRenderState, TntZombieEntityModel> {

        /**
         * Built once for the class from the eyes texture; method_23193 returns this same layer
         * every time.
         */
        private static final class_1921 EYES = class_12249.method_76014(
                class_2960.method_60655("shoguns-blast", "textures/entity/zombie/tnt_zombie_eyes.png"));

        public TntZombieEyesFeatureRenderer(TntZombieEntityRenderer renderer) {
            super(renderer);
        }

        @Override
        public class_1921 method_23193() {
            return EYES;
        }
    }
}
