// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

/**
 * Holds only the boolean codec, unlike Minecraft's PacketCodecs.
 */
public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        public Boolean decode(class_9129 buf) {
            return buf.readBoolean();
        }

        public void encode(class_9129 buf, Boolean value) {
            buf.writeBoolean(value);
        }
    };
}
