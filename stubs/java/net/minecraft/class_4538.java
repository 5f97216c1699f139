// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1922, class_5539 {
    boolean method_8608();

    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    class_5455 method_30349();

    boolean method_8311(class_2338 pos);
}
