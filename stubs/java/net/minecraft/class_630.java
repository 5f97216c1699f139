// Stand-in for Minecraft's ModelPart (class_630).
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_630 {
    public float field_3654, field_3675, field_3674;
    public float field_37938, field_37939, field_37940;
    public float originX, originY, originZ;
    public final List<class_5606.Cuboid> cuboids;
    public final Map<String, class_630> children;
    private final class_5603 defaults;

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 defaults) {
        this.cuboids = cuboids;
        this.children = children;
        this.defaults = defaults;
        resetPose();
    }

    /**
     * A missing name gives null in this stub; Minecraft throws NoSuchElementException.
     */
    public class_630 method_32086(String name) {
        return children.get(name);
    }

    public void method_2851(float x, float y, float z) {
        originX = x;
        originY = y;
        originZ = z;
    }

    public void resetPose() {
        method_2851(defaults.x(), defaults.y(), defaults.z());
        field_3654 = defaults.pitch();
        field_3675 = defaults.yaw();
        field_3674 = defaults.roll();
        field_37938 = field_37939 = field_37940 = 1.0f;
        children.values().forEach(class_630::resetPose);
    }
}
