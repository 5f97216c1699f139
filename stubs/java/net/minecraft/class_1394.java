// Stand-in for Minecraft's WanderAroundFarGoal (class_1394), WanderAroundGoal folded in.
package net.minecraft;

public class class_1394 extends class_1352 {
    protected final class_1308 mob;
    private final double speed;
    protected double field_6563, field_6561;
    private double targetY;

    public class_1394(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        class_5819 random = mob.method_59922();
        if (random.method_43048(120) != 0) return false;
        // Any point within 10 blocks at the same height, where Minecraft searches for a reachable
        // spot.
        field_6563 = mob.method_23317() + random.method_39332(-10, 10);
        field_6561 = mob.method_23321() + random.method_39332(-10, 10);
        targetY = mob.method_23318();
        return true;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void start() {
        mob.method_5942().method_6337(field_6563, targetY, field_6561, speed);
    }

    @Override
    public void stop() {
        mob.method_5942().method_6340();
    }
}
