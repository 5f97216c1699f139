// Stand-in for Minecraft's MobVisibilityCache (class_1413): eye-to-eye line of sight through non-solid blocks.
package net.minecraft;

public class class_1413 {
    private final class_1308 mob;

    public class_1413(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Traces on every call with no per-tick cache, unlike Minecraft's MobVisibilityCache.
     */
    public boolean method_6369(class_1297 entity) {
        double x = mob.method_23317(), y = mob.eyeY(), z = mob.method_23321();
        double dx = entity.method_23317() - x, dy = entity.eyeY() - y, dz = entity.method_23321() - z;
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
        for (int i = 1; i < steps; i++) {
            if (mob.solid(class_1297.block(x + dx * i / steps, y + dy * i / steps, z + dz * i / steps))) return false;
        }
        return true;
    }
}
