// Stand-in for Minecraft's StructureProcessorList (class_5497).
package net.minecraft;

import java.util.List;

public class class_5497 {
    private final List<class_3491> list;

    public class_5497(List<class_3491> list) {
        this.list = list;
    }

    public List<class_3491> method_31027() {
        return list;
    }
}
