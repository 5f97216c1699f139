// Stand-in for Minecraft's ZombieVillagerEntityRenderer (class_971).
package net.minecraft;

public class class_971 extends class_909<class_1641, class_10087, class_572<class_10087>> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/zombie_villager/zombie_villager.png");

    public class_971(class_5617.class_5618 context) {
        // This uses a plain biped model with no features, where the game uses the zombie villager
        // model with clothing and armor layers.
        super(context, new class_572<>(class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0), 64, 64).bake()), 0.5f);
    }

    @Override
    public class_2960 method_3885(class_10087 state) {
        return TEXTURE;
    }

    @Override
    public class_10087 method_55269() {
        return new class_10087();
    }

    @Override
    public void method_62366(class_1641 entity, class_10087 state, float tickProgress) {
        method_62585(entity, state, tickProgress);
    }

    public void method_62585(class_1641 entity, class_10087 state, float tickProgress) {
        super.method_62366(entity, state, tickProgress);
    }
}
