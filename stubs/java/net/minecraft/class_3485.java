// Stand-in for Minecraft's StructureTemplateManager (class_3485): holds only the templates a run or test hands it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    public void put(class_2960 id, class_3499 template) {
        templates.put(id, template);
    }

    public Optional<class_3499> method_15094(class_2960 id) {
        return Optional.ofNullable(templates.get(id));
    }
}
