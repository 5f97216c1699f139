// Stand-in for Minecraft's RuleTest (class_3825).
package net.minecraft;

public abstract class class_3825 {
    public abstract boolean test(class_2680 state);
}
