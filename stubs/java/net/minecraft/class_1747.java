// Stand-in for Minecraft's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    /**
     * Always places on top of the clicked block; the game places against the face that was hit.
     */
    @Override
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
        class_2338 target = pos.method_10084();
        if (!world.method_8320(target).method_26215()) return class_1269.PASS;
        world.method_8652(target, block.method_9564(), 3);
        if (!player.method_68878()) player.method_5998(hand).method_7934(1);
        return class_1269.field_5812;
    }
}
