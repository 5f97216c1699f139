// Stand-in for Minecraft's ZombieAttackGoal (class_1396).
package net.minecraft;

public class class_1396 extends class_1366 {
    public class_1396(class_1642 zombie, double speed, boolean pauseWhenMobIdle) {
        super(zombie, speed, pauseWhenMobIdle);
    }
}
