// Stand-in for Minecraft's TntEntityRenderer (class_956): renders a TNT entity as its block state.
package net.minecraft;

public class class_956 extends class_897<class_1541, class_10075> {
    public class_956(class_5617.class_5618 context) {
    }

    @Override
    public class_10075 method_55269() {
        return new class_10075();
    }

    @Override
    public void updateRenderState(class_1541 entity, class_10075 state, float tickProgress) {
        super.updateRenderState(entity, state, tickProgress);
        state.blockState = entity.method_54456();
        state.fuse = entity.method_6969() - tickProgress;
    }
}
