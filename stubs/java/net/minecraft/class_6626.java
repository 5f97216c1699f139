// Stand-in for Minecraft's StructurePiecesCollector (class_6626).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6626 {
    public final List<class_3443> pieces = new ArrayList<>();

    public void method_35462(class_3443 piece) {
        pieces.add(piece);
    }
}
