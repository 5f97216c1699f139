// Stand-in for Minecraft's VillagerProfession (class_3852).
package net.minecraft;

public record class_3852() {
    public static final class_5321<class_3852> field_17054 =
            class_5321.method_29179(class_5321.ofRegistry("villager_profession"), class_2960.method_60655("minecraft", "cartographer"));
}
