// Stand-in for Minecraft's BowAttackGoal (class_1380).
package net.minecraft;

public class class_1380<T extends class_1308 & class_1603> extends class_1352 {
    private final T actor;
    private final double speed;
    private final int attackInterval;
    private final float squaredRange;
    private int cooldown;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.speed = speed;
        this.attackInterval = attackInterval;
        this.squaredRange = range * range;
    }

    @Override
    public boolean method_6264() {
        // Checks only the main hand, where Minecraft accepts a bow in either hand.
        return actor.method_5968() != null && actor.method_5998(class_1268.field_5808).method_31574(class_1802.field_8102);
    }

    @Override
    public void start() {
        cooldown = attackInterval;
    }

    @Override
    public void stop() {
        actor.method_5942().method_6340();
    }

    @Override
    public void tick() {
        class_1309 target = actor.method_5968();
        boolean inRange = approach(actor, target, squaredRange, speed);
        if (--cooldown <= 0 && inRange) {
            // Shoots at once with no draw or strafing, where Minecraft draws the bow first.
            actor.method_7105(target, 1.0f);
            cooldown = attackInterval;
        }
    }

    // Stops within range and sight of the target, otherwise walks toward it; true when in range.
    static boolean approach(class_1308 actor, class_1309 target, float squaredRange, double speed) {
        boolean inRange = actor.method_5858(target) <= squaredRange && actor.method_5985().method_6369(target);
        if (inRange) actor.method_5942().method_6340();
        else actor.method_5942().method_6335(target, speed);
        return inRange;
    }
}
