// Stand-in for Minecraft's BlockBox (class_3341).
package net.minecraft;

public record class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public int method_35415() {
        return minX;
    }

    public int method_35416() {
        return minY;
    }

    public int method_35417() {
        return minZ;
    }

    public int method_35418() {
        return maxX;
    }

    public int method_35419() {
        return maxY;
    }

    public int method_35420() {
        return maxZ;
    }

    public boolean method_14657(class_3341 o) {
        return maxX >= o.minX && minX <= o.maxX && maxZ >= o.minZ && minZ <= o.maxZ && maxY >= o.minY && minY <= o.maxY;
    }

    public boolean method_14662(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10260() >= minZ && p.method_10260() <= maxZ
                && p.method_10264() >= minY && p.method_10264() <= maxY;
    }
}
