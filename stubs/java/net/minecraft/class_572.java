// Stand-in for Minecraft's BipedEntityModel (class_572).
package net.minecraft;

public class class_572<T extends class_10034> {
    private final class_630 root;
    public final class_630 field_3398, field_3391, field_3401, field_27433, field_3392, field_3397;

    public class_572(class_630 root) {
        this.root = root;
        field_3398 = root.method_32086("head");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    public static class_5609 method_32011(class_5605 dilation, float pivotY) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        float g = dilation.grow();
        root.method_32117("head", box(0, 0, -4, -8, -4, 8, 8, 8, g), at(0, pivotY))
                .method_32117("hat", box(32, 0, -4, -8, -4, 8, 8, 8, g + 0.5f), at(0, 0));
        root.method_32117("body", box(16, 16, -4, 0, -2, 8, 12, 4, g), at(0, pivotY));
        root.method_32117("right_arm", box(40, 16, -3, -2, -2, 4, 12, 4, g), at(-5, 2 + pivotY));
        root.method_32117("left_arm", box(32, 48, -1, -2, -2, 4, 12, 4, g), at(5, 2 + pivotY));
        root.method_32117("right_leg", box(0, 16, -2, 0, -2, 4, 12, 4, g), at(-1.9f, 12 + pivotY));
        root.method_32117("left_leg", box(16, 48, -2, 0, -2, 4, 12, 4, g), at(1.9f, 12 + pivotY));
        return data;
    }

    private static class_5606 box(int u, int v, float x, float y, float z, float sx, float sy, float sz, float g) {
        return class_5606.method_32108().method_32101(u, v).method_32097(x - g, y - g, z - g, sx + 2 * g, sy + 2 * g, sz + 2 * g);
    }

    private static class_5603 at(float x, float y) {
        return class_5603.method_32091(x, y, 0, 0, 0, 0);
    }

    /**
     * Only the limb-swing value drives this pose; the game also turns the head and scales each
     * swing by limb amplitude.
     */
    public void method_17087(T state) {
        root.resetPose();
        float step = (float) Math.cos(state.field_53328 * 0.6662f) * 0.7f;
        field_3392.field_3654 = step;
        field_3397.field_3654 = -step;
        field_3401.field_3654 = -step * 0.5f;
        field_27433.field_3654 = step * 0.5f;
        float sway = (float) Math.cos(state.field_53328 * 0.09f) * 0.05f + 0.05f;
        field_3401.field_3674 = sway;
        field_27433.field_3674 = -sway;
    }
}
