// Stand-in for Minecraft's TreeConfiguredFeatures (class_6808): its keys, and the two trees registered under them.
package net.minecraft;

public final class class_6808 {
    // the stand-in has no spruce blocks: the spruce tree uses dark-oak logs
    public static final class_5321<class_2975<?, ?>> field_42960 = register("cherry", class_2246.field_42729, class_2246.field_42731);
    public static final class_5321<class_2975<?, ?>> field_35909 = register("spruce", class_2246.field_10244, class_2246.field_42731);

    private static class_5321<class_2975<?, ?>> register(String name, class_2248 log, class_2248 leaves) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_2378.method_10230(class_5455.INSTANCE.method_30530(class_7924.field_41239), id, new class_2975<>(log, leaves));
        return class_5321.method_29179(class_7924.field_41239, id);
    }
}
