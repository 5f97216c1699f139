// Stand-in for Minecraft's StructurePlacementData (class_3492).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3492 {
    static {
        // the vanilla processor list the camp asks for, as the data pack would register it (no rules here)
        class_2378.method_10230(class_5455.INSTANCE.method_30530(class_7924.field_41247),
                class_2960.method_60655("minecraft", "zombie_taiga"), new class_5497(List.of()));
    }

    public class_2470 rotation = class_2470.NONE;
    public boolean updateNeighbors = true;
    public final List<class_3491> processors = new ArrayList<>();

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    // class_2415 has only NONE, so mirroring leaves blocks where they are
    public class_3492 method_15125(class_2415 mirror) {
        return this;
    }

    public class_3492 method_15131(boolean updateNeighbors) {
        this.updateNeighbors = updateNeighbors;
        return this;
    }

    public class_3492 method_16184(class_3491 processor) {
        processors.add(processor);
        return this;
    }
}
