// Stand-in for Minecraft's CrossbowAttackGoal (class_1383): charges, waits 20-40 ticks in range, shoots.
package net.minecraft;

public class class_1383<T extends class_1308 & class_1603 & class_3745> extends class_1352 {
    private final T actor;
    private final double speed;
    private final float squaredRange;
    private int cooldown;

    public class_1383(T actor, double speed, float range) {
        this.actor = actor;
        this.speed = speed;
        this.squaredRange = range * range;
    }

    @Override
    public boolean method_6264() {
        // Main hand only, where Minecraft accepts a crossbow in either hand.
        return actor.method_5968() != null && actor.method_5998(class_1268.field_5808).method_31574(class_1802.field_8399);
    }

    @Override
    public void start() {
        cooldown = 20 + actor.method_59922().method_43048(21);
        actor.method_7110(true);
    }

    @Override
    public void stop() {
        actor.method_5942().method_6340();
        actor.method_7110(false);
    }

    @Override
    public void tick() {
        class_1309 target = actor.method_5968();
        boolean inRange = class_1380.approach(actor, target, squaredRange, speed);
        if (--cooldown <= 0 && inRange) {
            actor.method_7105(target, 1.0f);
            actor.method_24651();
            cooldown = 20 + actor.method_59922().method_43048(21);
        }
    }
}
