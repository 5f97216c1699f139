// Stand-in for Minecraft's CrossbowUser (class_3745).
package net.minecraft;

public interface class_3745 extends class_1603 {
    void method_7110(boolean charging);

    void method_24651();

    void method_24654(class_1309 target, float speed);
}
