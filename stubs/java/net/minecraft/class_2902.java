// Stand-in for Minecraft's Heightmap (class_2902).
package net.minecraft;

public class class_2902 {
    /**
     * Only five types exist, where Minecraft's Heightmap.Type has six.
     */
    public enum class_2903 {
        field_13194, field_13195, field_13200, field_13202, field_13203;

        public boolean test(class_2680 state) {
            return switch (this) {
                case field_13195, field_13200 -> state.isSolid();
                case field_13203 -> (state.isSolid() || state.isWater()) && !state.isLeaves();
                default -> !state.method_26215();
            };
        }
    }
}
