// Stand-in for Minecraft's GameEvent (class_5712).
package net.minecraft;

public record class_5712(int notificationRadius) {
    public static final class_6880.class_6883<class_5712> field_28727 =
            class_7923.GAME_EVENT.add(class_2960.method_60655("minecraft", "prime_fuse"), new class_5712(16));
}
