// Stand-in for Minecraft's RegistryByteBuf (class_9129): bytes written in order, read back from the start.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int read;

    public void writeBoolean(boolean value) {
        bytes.write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return bytes.toByteArray()[read++] != 0;
    }
}
