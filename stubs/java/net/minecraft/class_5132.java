// Stand-in for Minecraft's DefaultAttributeContainer (class_5132); living entities copy its builder's values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static class class_5133 {
        public final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }
    }
}
