// Stand-in for Minecraft's MeleeAttackGoal (class_1366).
package net.minecraft;

public class class_1366 extends class_1352 {
    protected final class_1308 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void start() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
        cooldown = 0;
    }

    @Override
    public void stop() {
        mob.method_5942().method_6340();
    }

    @Override
    public void tick() {
        class_1309 target = mob.method_5968();
        if (mob.method_5942().method_6357()) mob.method_5942().method_6335(target, speed);
        // Reach is a fixed squared distance of 4, where Minecraft tests the mob's attack box
        // against the target.
        if (--cooldown <= 0 && mob.method_5858(target) <= 4.0) {
            cooldown = 20;
            mob.method_6121((class_3218) mob.method_73183(), target);
        }
    }
}
