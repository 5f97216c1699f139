/*
 * Registers the warhead TNT block and the sound group it uses. Loading the class runs the static
 * fields in order, which does the registration.
 */
package com.belmerix.registry;

import com.belmerix.block.WarheadTntBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {

    /**
     * Volume 1.0 and pitch 0.5, followed by the five sound events in the constructor's fixed
     * order.
     */
    public static final class_2498 WARHEAD_TNT_SOUNDS = new class_2498(
            1.0f, 0.5f,
            class_3417.field_28973,
            class_3417.field_28977,
            class_3417.field_28976,
            class_3417.field_28975,
            class_3417.field_28974);

    /**
     * This must stay below WARHEAD_TNT_SOUNDS, because static fields initialize top to bottom;
     * otherwise method_9626 would get null. The settings copy class_2246.field_10375. The key set
     * by method_63500 uses the same namespace and path as registerBlock's id.
     */
    public static final class_2248 WARHEAD_TNT = registerBlock("warhead_tnt",
            new WarheadTntBlock(class_4970.class_2251.method_9630(class_2246.field_10375)
                    .method_9626(WARHEAD_TNT_SOUNDS)
                    .method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("shoguns-blast", "warhead_tnt")))
            ));

    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("shoguns-blast", name), block);
    }

    /**
     * The body is empty on purpose; calling it only forces class loading, and that registers the
     * block.
     */
    public static void initialize() {}
}
