// Stand-in for Minecraft's AbstractBlock (class_4970).
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
    }

    /**
     * Returns PASS here; Minecraft's default passes on to the block's plain use action.
     */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.PASS;
    }

    public static class class_2251 {
        final float resistance;
        final boolean solid, full;
        final class_6862<class_2248> tag;
        class_2498 sounds;
        class_5321<class_2248> key;

        public class_2251(float resistance, boolean solid, boolean full, class_6862<class_2248> tag) {
            this.resistance = resistance;
            this.solid = solid;
            this.full = full;
            this.tag = tag;
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = block.settings;
            return new class_2251(s.resistance, s.solid, s.full, s.tag).method_9626(s.sounds);
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            sounds = soundGroup;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
