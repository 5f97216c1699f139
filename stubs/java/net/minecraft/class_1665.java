// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow, or a bolt when shot from a crossbow.
package net.minecraft;

public class class_1665 extends class_1676 {
    public final class_1799 weapon;

    public class_1665(class_1937 world, class_1309 shooter, class_1799 weapon) {
        super(class_1299.ARROW, world);
        this.weapon = weapon;
        if (shooter != null) {
            owner = shooter;
            method_5814(shooter.method_23317(), shooter.eyeY() - 0.1, shooter.method_23321());
        }
    }

    @Override
    protected double gravity() {
        return 0.05;
    }
}
