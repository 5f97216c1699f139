// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 {
        double t;
        if (minX > maxX) { t = minX; minX = maxX; maxX = t; }
        if (minY > maxY) { t = minY; minY = maxY; maxY = t; }
        if (minZ > maxZ) { t = minZ; minZ = maxZ; maxZ = t; }
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_1014(double value) {
        return method_1009(value, value, value);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
