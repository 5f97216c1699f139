/*
 * Renders the zombie villager with the parent renderer, with one change to how its render state is
 * filled. After the parent's method_62585 has run, field_53413 is set from the entity's
 * method_5765, so this value replaces whatever the parent stored there.
 */
package com.belmerix.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10087;
import net.minecraft.class_1641;
import net.minecraft.class_5617;
import net.minecraft.class_971;

@Environment(EnvType.CLIENT)
public class TntZombieVillagerEntityRenderer extends class_971{

    public TntZombieVillagerEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_62585(class_1641 zombieVillagerEntity, class_10087 zombieVillagerEntityRenderState, float tickProgress) {
        super.method_62585(zombieVillagerEntity, zombieVillagerEntityRenderState, tickProgress);
        zombieVillagerEntityRenderState.field_53413 = zombieVillagerEntity.method_5765();
    }
}
