// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

public record class_5250(String literal, String key) implements class_2561 {
    public String getString() {
        // A key shows as itself here; Minecraft shows its translation.
        return literal != null ? literal : key;
    }

    @Override
    public String toString() {
        return getString();
    }
}
