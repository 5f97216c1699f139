// Stand-in for Minecraft's StructureProcessor (class_3491).
package net.minecraft;

public abstract class class_3491 {
    // The state to place at pos instead of the template's state; null places nothing.
    public abstract class_2680 process(class_5425 world, class_2338 pos, class_2680 state);
}
