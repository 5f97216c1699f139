// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public record Message(class_2561 text, boolean overlay) {}

    public final String name = "Player";
    public boolean creative;
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public boolean method_68878() {
        return creative;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(new Message(message, overlay));
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /**
     * Tries the block first, then the held item, with no sneak check; the game skips the block's
     * use when a sneaking player holds an item.
     */
    public class_1269 useItemOn(class_1268 hand, class_2338 pos) {
        class_1937 world = method_73183();
        class_1799 stack = method_5998(hand);
        class_2680 state = world.method_8320(pos);
        class_1269 result = state.method_26204().method_55765(stack, state, world, pos, this, hand, new class_3965(pos));
        return result != class_1269.PASS || stack.method_7960() ? result : stack.method_7909().useOnBlock(world, this, hand, pos);
    }
}
