// Stand-in for Minecraft's SkeletonHorseEntity (class_1506).
package net.minecraft;

public class class_1506 extends class_1308 {
    boolean tame;

    public class_1506(class_1299<? extends class_1506> type, class_1937 world) {
        super(type, world);
    }

    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    @Override
    protected class_5132.class_5133 defaultAttributes() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 15.0).method_26868(class_5134.field_23719, 0.2);
    }
}
