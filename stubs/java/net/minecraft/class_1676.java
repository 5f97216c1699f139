// Stand-in for Minecraft's ProjectileEntity (class_1676).
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1297 owner;
    public boolean stuck;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Ignores uncertainty, while the game adds a random spread scaled by it before applying power.
     */
    public void method_7485(double x, double y, double z, float power, float uncertainty) {
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18800(x / length * power, y / length * power, z / length * power);
    }

    public class_1297 method_24921() {
        return owner;
    }

    // Flies in quarter-block steps; the first solid block it meets gets method_19286 and the projectile sticks.
    @Override
    protected void move() {
        if (stuck) return;
        class_243 v = method_18798();
        double x = method_23317(), y = method_23318(), z = method_23321();
        int steps = (int) (Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350) * 4) + 1;
        for (int i = 1; i <= steps; i++) {
            class_2338 pos = block(x + v.field_1352 * i / steps, y + v.field_1351 * i / steps, z + v.field_1350 * i / steps);
            if (solid(pos)) {
                stuck = true;
                method_18800(0, 0, 0);
                class_2680 state = method_73183().method_8320(pos);
                state.method_26204().method_19286(method_73183(), state, new class_3965(pos), this);
                return;
            }
        }
        super.move();
    }
}
