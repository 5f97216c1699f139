// Stand-in for Minecraft's ChestBlock (class_2281).
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2754<class_2350> field_10768 = new class_2754<>("facing");

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }
}
