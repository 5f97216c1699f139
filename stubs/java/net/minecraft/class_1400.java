// Stand-in for Minecraft's ActiveTargetGoal (class_1400).
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> targetClass;
    protected final boolean checkVisibility;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob);
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    /**
     * Searches on every call, while the game's goal skips most calls by a random roll.
     */
    @Override
    public boolean method_6264() {
        double range = followRange();
        field_6644 = null;
        for (T e : field_6660.method_73183().method_8390(targetClass, field_6660.method_5829().method_1009(range, 4.0, range),
                e -> canTrack(e) && (!checkVisibility || field_6660.method_5985().method_6369(e)))) {
            if (field_6644 == null || field_6660.method_5858(e) < field_6660.method_5858(field_6644)) field_6644 = e;
        }
        return field_6644 != null;
    }

    @Override
    public void start() {
        field_6660.method_5980(field_6644);
    }
}
