// Stand-in for Minecraft's BlockIgnoreStructureProcessor (class_3793).
package net.minecraft;

import java.util.List;

public class class_3793 extends class_3491 {
    // the stand-in has no structure block, so plain templates hold none to ignore
    public static final class_3793 field_16718 = new class_3793(List.of());
    private final List<class_2248> blocks;

    public class_3793(List<class_2248> blocks) {
        this.blocks = blocks;
    }

    @Override
    public class_2680 process(class_5425 world, class_2338 pos, class_2680 state) {
        return blocks.contains(state.method_26204()) ? null : state;
    }
}
