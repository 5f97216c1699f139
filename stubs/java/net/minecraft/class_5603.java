// Stand-in for Minecraft's ModelTransform (class_5603).
package net.minecraft;

public record class_5603(float x, float y, float z, float pitch, float yaw, float roll) {
    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll);
    }
}
