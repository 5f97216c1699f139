// Stand-in for Minecraft's WriteView (class_11372).
package net.minecraft;

public interface class_11372 {
    void method_71469(String key, String value);

    void method_71465(String key, int value);

    void method_71472(String key, boolean value);
}
