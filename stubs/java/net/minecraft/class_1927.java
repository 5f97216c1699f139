// Stand-in for Minecraft's Explosion (class_1927).
package net.minecraft;

public interface class_1927 {
    class_1309 method_8347();
}
