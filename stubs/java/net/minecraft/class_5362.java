// Stand-in for Minecraft's ExplosionBehavior (class_5362).
package net.minecraft;

import java.util.Optional;

public class class_5362 {
    /**
     * The fluid state is ignored; the game also weighs the fluid's blast resistance.
     */
    public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 blockState, class_3610 fluidState) {
        return blockState.method_26215() ? Optional.empty() : Optional.of(blockState.method_26204().blastResistance());
    }

    public float method_55115(class_1927 explosion, class_1297 entity, float amount) {
        return amount;
    }
}
