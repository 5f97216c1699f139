// Stand-in for Minecraft's SoundInstance (class_1113).
package net.minecraft;

public interface class_1113 {
    class_3414 sound();

    enum class_1114 { field_5478, LINEAR }
}
