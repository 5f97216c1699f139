// Stand-in for Minecraft's EntityNavigation (class_1408): walks straight at its destination.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private double x, z, speed;
    private boolean active;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * y is dropped and no path is built; the mob heads for x and z in a straight line.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        targetEntity = null;
        this.x = x;
        this.z = z;
        this.speed = speed;
        return active = true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        targetEntity = entity;
        this.speed = speed;
        return active = true;
    }

    public void method_6340() {
        active = false;
        targetEntity = null;
    }

    public boolean method_6357() {
        return !active;
    }

    void tick() {
        if (!active) return;
        if (targetEntity != null) {
            x = targetEntity.method_23317();
            z = targetEntity.method_23321();
        }
        double dx = x - mob.method_23317(), dz = z - mob.method_23321(), distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0 || (targetEntity != null && targetEntity.isRemoved())) {
            method_6340();
            return;
        }
        class_1324 movement = mob.method_5996(class_5134.field_23719);
        double step = Math.min(distance, speed * (movement == null ? 0 : movement.method_6201()));
        mob.method_18800(dx / distance * step, mob.method_18798().field_1351, dz / distance * step);
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
        mob.method_36456(yaw);
        mob.field_6241 = mob.field_6283 = yaw;
    }
}
