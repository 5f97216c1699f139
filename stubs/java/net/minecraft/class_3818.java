// Stand-in for Minecraft's AlwaysTrueRuleTest (class_3818).
package net.minecraft;

public class class_3818 extends class_3825 {
    public static final class_3818 field_16868 = new class_3818();

    @Override
    public boolean test(class_2680 state) {
        return true;
    }
}
