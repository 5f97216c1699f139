// Stand-in for Minecraft's TrackTargetGoal (class_1405).
package net.minecraft;

public class class_1405 extends class_1352 {
    protected final class_1308 field_6660;

    public class_1405(class_1308 mob) {
        this.field_6660 = mob;
    }

    protected double followRange() {
        class_1324 range = field_6660.method_5996(class_5134.field_23717);
        return range == null ? 16.0 : range.method_6201();
    }

    protected boolean canTrack(class_1309 target) {
        double range = followRange();
        return target != null && target != field_6660 && target.method_5805() && !(target instanceof class_1657 p && p.method_68878())
                && field_6660.method_5858(target) <= range * range;
    }

    /**
     * No sight timeout here; the game's goal drops a target unseen for too long.
     */
    @Override
    public boolean method_6266() {
        return canTrack(field_6660.method_5968());
    }

    @Override
    public void stop() {
        field_6660.method_5980(null);
    }
}
