// Stand-in for Minecraft's RuleStructureProcessor (class_3826).
package net.minecraft;

import java.util.List;

public class class_3826 extends class_3491 {
    private final List<? extends class_3821> rules;

    public class_3826(List<? extends class_3821> rules) {
        this.rules = rules;
    }

    @Override
    public class_2680 process(class_5425 world, class_2338 pos, class_2680 state) {
        class_2680 location = world.method_8320(pos);
        for (class_3821 rule : rules) {
            if (rule.test(state, location)) return rule.outputState();
        }
        return state;
    }
}
