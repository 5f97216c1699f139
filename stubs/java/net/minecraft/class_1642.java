// Stand-in for Minecraft's ZombieEntity (class_1642).
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void initGoals() {
        method_7208();
    }

    /**
     * Adds no goals here, while the game's zombie registers its attack, wander and targeting goals
     * in this method.
     */
    protected void method_7208() {
    }

    public boolean method_7211() {
        return false;
    }

    public boolean method_7216() {
        return true;
    }

    public static class_5132.class_5133 method_26940() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 35.0)
                .method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3.0);
    }

    @Override
    protected class_5132.class_5133 defaultAttributes() {
        return method_26940();
    }
}
