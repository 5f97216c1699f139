// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    /**
     * Builds a new source per call; Minecraft reuses a stored one.
     */
    public class_1282 method_48829() {
        return new class_1282("outOfWorld", null);
    }

    public class_1282 generic() {
        return new class_1282("generic", null);
    }

    public class_1282 mobAttack(class_1297 attacker) {
        return new class_1282("mob", attacker);
    }

    public class_1282 explosion(class_1297 attacker) {
        return new class_1282("explosion", attacker);
    }
}
